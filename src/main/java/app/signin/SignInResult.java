/*
 * Pairs a Status with a GoogleSignInAccount and exposes the status through the Result interface;
 * neither is checked for null, so account may be null.
 */
package app.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class SignInResult implements Result {
    public final Status status;
    public final GoogleSignInAccount account;

    public SignInResult(GoogleSignInAccount signInAccount, Status status) {
        this.account = signInAccount;
        this.status = status;
    }

    @Override // com.google.android.gms.common.api.Result
    public final Status getStatus() {
        return this.status;
    }
}
