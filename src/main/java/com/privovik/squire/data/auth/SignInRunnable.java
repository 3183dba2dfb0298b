/*
 * Defers a device-token registration so the auth state can be rechecked when the runnable finally
 * runs.
 */
package com.privovik.squire.data.auth;

/* Registers the device token, but only while the user is still signed in. */
public final class SignInRunnable implements qr.a_2 {
    public final AuthorizationFeature.State state;
    public final AuthorizationFeature.ActorImpl actorImpl;
    public final String token;

    public SignInRunnable(AuthorizationFeature.State state, AuthorizationFeature.ActorImpl actorImpl, String token) {
        this.state = state;
        this.actorImpl = actorImpl;
        this.token = token;
    }

    @Override // qr.a_2
    public final void run() {
        // state.state is read when run, not at construction, so a sign-out between the two drops
        // the token.
        if (state.state instanceof AuthorizationFeature.State.AuthState.SignedIn) {
            actorImpl.registerDeviceToken(token);
        }
    }
}
