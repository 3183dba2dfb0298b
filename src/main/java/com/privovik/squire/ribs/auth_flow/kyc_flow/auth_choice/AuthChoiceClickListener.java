/*
 * Turns a tap on the auth choice screen into a wish pushed to the view's wish relay. One listener
 * class serves three buttons, and the integer code fixed at construction picks the button.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice;

import android.view.View;

import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.feature.AuthChoiceFeature;

import kotlin.jvm.internal.Intrinsics;

public final class AuthChoiceClickListener implements View.OnClickListener {

    // 0 closes, 1 continues with phone, anything else continues with e-mail.
    public final int action;

    public final AuthChoiceViewImpl viewImpl;

    public AuthChoiceClickListener(AuthChoiceViewImpl authChoiceViewImpl, int action) {
        this.action = action;
        this.viewImpl = authChoiceViewImpl;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AuthChoiceViewImpl authChoiceViewImpl = this.viewImpl;
        switch (action) {
            case 0:
                // checkNotNullParameter throws if the captured view is null, so a listener built
                // with a null view fails when tapped, not when it is created.
                Intrinsics.checkNotNullParameter(authChoiceViewImpl, "this$0");
                authChoiceViewImpl.getWishRelay().accept(AuthChoiceFeature.Wish.Close.INSTANCE);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(authChoiceViewImpl, "this$0");
                authChoiceViewImpl.getWishRelay().accept(AuthChoiceFeature.Wish.ContinueWithPhone.INSTANCE);
                break;
            // Any code other than 0 or 1, including negative values, lands here and continues with
            // e-mail.
            default:
                Intrinsics.checkNotNullParameter(authChoiceViewImpl, "this$0");
                authChoiceViewImpl.getWishRelay().accept(AuthChoiceFeature.Wish.ContinueWithEmail.INSTANCE);
                break;
        }
    }
}
