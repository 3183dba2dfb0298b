/*
 * Turns a click on an auth home button into an AuthHomeFeature wish sent through the view's
 * dispatcher. The wish is chosen by an integer selector fixed when the listener is built.
 */
package com.privovik.squire.ribs.auth_flow.auth_home;

import android.view.View;

import com.privovik.squire.ribs.auth_flow.auth_home.feature.AuthHomeFeature;

public final class AuthHomeClickListener implements View.OnClickListener {

    // 0 signs in, 1 signs up, anything else signs in with Google
    public final int type;
    public final AuthHomeViewImpl view;

    public AuthHomeClickListener(AuthHomeViewImpl view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                this.view.dispatcher.accept(AuthHomeFeature.Wish.SignIn.INSTANCE);
                return;
            case 1:
                this.view.dispatcher.accept(AuthHomeFeature.Wish.SignUp.INSTANCE);
                return;
            // Every value besides 0 and 1, such as 2 or -1, lands here and requests Google
            // sign-in.
            default:
                this.view.dispatcher.accept(AuthHomeFeature.Wish.SignInWithGoogle.INSTANCE);
                return;
        }
    }
}
