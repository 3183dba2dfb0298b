/*
 * Forwards taps on the phone sign-in screen to the view's events consumer as either a continue
 * event or a resend-code event, chosen by the integer code given at construction.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SignInPhoneClickListener implements View.OnClickListener {

    // 0 continues, anything else resends the code.
    public final int action;

    public final SignInPhoneViewImpl viewImpl;

    public SignInPhoneClickListener(SignInPhoneViewImpl signInPhoneViewImpl, int action) {
        this.action = action;
        this.viewImpl = signInPhoneViewImpl;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SignInPhoneViewImpl signInPhoneViewImpl = this.viewImpl;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(signInPhoneViewImpl, "this$0");
                signInPhoneViewImpl.getEvents().accept(SignInPhoneView.Event.PressedContinue.INSTANCE);
                break;
            // Every code other than 0 resends the code, so a wrong code at a call site quietly
            // turns the button into a resend button.
            default:
                Intrinsics.checkNotNullParameter(signInPhoneViewImpl, "this$0");
                signInPhoneViewImpl.getEvents().accept(SignInPhoneView.Event.PressedResendCode.INSTANCE);
                break;
        }
    }
}
