// Stand-in for OtpView's (com.mukesh:otpview) completion callback, not served here.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
