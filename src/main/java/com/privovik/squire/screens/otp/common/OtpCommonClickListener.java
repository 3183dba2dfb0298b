/*
 * Handles clicks for OtpCommonFragment views with one class, using an action code fixed when the
 * listener is built. Code 0 runs the fragment's back-button callback, and any other code sends a
 * SendCode message through the fragment's dispatch.
 */
package com.privovik.squire.screens.otp.common;

import android.view.View;

import dt.s_2;

import nr.c_2;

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
            // backButtonCallback is cast to _backButtonCallback$1 before it is invoked, so a field
            // holding another type throws ClassCastException here.
            case 0:
                s_2[] kPropertyArr = OtpCommonFragment.delegatedProperties;
                c_2.w(otpCommonFragment, "this$0");
                ((_backButtonCallback$1) otpCommonFragment.backButtonCallback).invoke();
                return;
            default:
                s_2[] kPropertyArr2 = OtpCommonFragment.delegatedProperties;
                c_2.w(otpCommonFragment, "this$0");
                otpCommonFragment.dispatch(OtpCommon.Msg.SendCode.INSTANCE);
                return;
        }
    }
}
