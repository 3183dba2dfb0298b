/*
 * Hands the code the OTP field completes to the verification field's listener.
 */
package com.privovik.squireui.inputs

import com.mukesh.OnOtpCompletionListener

class CompletionListenerAdapter(
    private val field: VerificationCodeTextfield,
    private val listener: (text: String) -> Unit
) : OnOtpCompletionListener {

    override fun onOtpCompleted(otp: String) {
        listener(otp)
    }
}
