/*
 * Stand-in for Google sign-in's client (com.google.android.gms.auth.api.signin.GoogleSignInClient;
 * play-services-auth needs Google Play services on a device, which this host lacks): sign-in answers cancelled.
 * The sign-in intent carries the cancelled status as its result extras; sign-out and revoke succeed at once.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED. */
    public static final int SIGN_IN_CANCELLED = 12501;

    private final Context applicationContext;
    private final GoogleSignInOptions apiOptions;

    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.applicationContext = activity.getApplicationContext();
        this.apiOptions = options;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public GoogleSignInOptions getApiOptions() {
        return apiOptions;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .setPackage(applicationContext.getPackageName())
                .putExtra("googleSignInStatus", new Status(SIGN_IN_CANCELLED, "sign-in cancelled"));
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }

    public Task<Void> revokeAccess() {
        return Tasks.forResult(null);
    }
}
