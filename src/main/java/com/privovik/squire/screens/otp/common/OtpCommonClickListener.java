/*
 * Handles clicks for OtpCommonFragment views with one class, using an action code fixed when the
 * listener is built. Code 0 runs the fragment's back-button callback, and any other code sends a
 * SendCode message through the fragment's dispatch.
 */
package com.privovik.squire.screens.otp.common;

import android.view.View;


import kotlin.jvm.internal.Intrinsics;

public final class OtpCommonClickListener implements View.OnClickListener {
    public final int action;
    public final OtpCommonFragment fragment;

    public OtpCommonClickListener(OtpCommonFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        OtpCommonFragment otpCommonFragment = this.fragment;
        // Only 0 has its own case, so 1 or any other value takes the default branch and requests a
        // code.
        switch (i) {
            // The back action is the fragment's own back press.
            case 0:
                Intrinsics.checkNotNullParameter(otpCommonFragment, "this$0");
                otpCommonFragment.backPressAction().invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(otpCommonFragment, "this$0");
                otpCommonFragment.dispatch(OtpCommon.Msg.SendCode.INSTANCE);
                return;
        }
    }
}
