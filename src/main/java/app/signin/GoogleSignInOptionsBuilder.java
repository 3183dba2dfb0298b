/*
 * Collects sign-in options as mutable fields and turns them into a GoogleSignInOptions through
 * build. The no-argument constructor starts empty; the other copies every setting from an existing
 * GoogleSignInOptions, so callers can start from one and change it. build adjusts the scope set,
 * then passes all fields to the GoogleSignInOptions constructor.
 */
package app.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class GoogleSignInOptionsBuilder {
    public Account account;
    public HashMap extensions;
    public boolean forceCodeForRefreshToken;
    public boolean idTokenRequested;
    public String logSessionId;
    public String serverClientId;
    public boolean serverAuthRequested;
    public String hostedDomain;
    public HashSet scopes = new HashSet();

    public GoogleSignInOptionsBuilder() {
        this.extensions = new HashMap();
    }

    /**
     * The set being adjusted is this.scopes itself, so the removal and addition below remain in
     * the builder after build returns.
     */
    public final GoogleSignInOptions build() {
        Scope scope = GoogleSignInOptions.N;
        HashSet hashSet = this.scopes;
        if (hashSet.contains(scope)) {
            Scope scope2 = GoogleSignInOptions.M;
            if (hashSet.contains(scope2)) {
                hashSet.remove(scope2);
            }
        }
        // Example: with idTokenRequested true, account null and scopes {GoogleSignInOptions.N,
        // GoogleSignInOptions.M}, M is removed above and L is added here, giving {N, L}.
        if (this.idTokenRequested && (this.account == null || !hashSet.isEmpty())) {
            hashSet.add(GoogleSignInOptions.L);
        }
        // The first argument, 3, fills the same slot that the parcel creator fills from field 1.
        return new GoogleSignInOptions(3, new ArrayList(hashSet), this.account, this.idTokenRequested, this.forceCodeForRefreshToken, this.serverAuthRequested, this.serverClientId, this.hostedDomain, this.extensions, this.logSessionId);
    }

    public GoogleSignInOptionsBuilder(GoogleSignInOptions googleSignInOptions) {
        this.extensions = new HashMap();
        Preconditions.checkNotNull(googleSignInOptions);
        // A fresh HashSet is built so that build's edits to scopes leave the source options'
        // collection unchanged.
        this.scopes = new HashSet(googleSignInOptions.z);
        this.forceCodeForRefreshToken = googleSignInOptions.C;
        this.serverAuthRequested = googleSignInOptions.D;
        this.idTokenRequested = googleSignInOptions.B;
        this.serverClientId = googleSignInOptions.E;
        this.account = googleSignInOptions.A;
        this.hostedDomain = googleSignInOptions.F;
        this.extensions = GoogleSignInOptions.w(googleSignInOptions.G);
        this.logSessionId = googleSignInOptions.H;
    }
}
