/*
 * Orders Scope objects by comparing their scope URI strings with compareTo, which gives a
 * case-sensitive lexicographic order; the comparator keeps no state, so the single INSTANCE can be
 * shared.
 */
package app.signin;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator INSTANCE = new ScopeComparator();

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Arguments that are not Scope fail these casts with ClassCastException.
        Scope scope = (Scope) first;
        Scope otherScope = (Scope) second;
        // Reads the account creator, which makes sure its class is initialized.
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        return scope.getScopeUri().compareTo(otherScope.getScopeUri());
    }
}
