/*
 * Toothpick bindings for the email OTP screen: it exposes the fragment's args, derives the shared
 * OtpCommonArgs, and supplies the updater.
 */
package com.privovik.squire.screens.otp.email

import com.privovik.squire.screens.otp.common.OtpCommon
import com.privovik.squire.screens.otp.common.data.OtpCommonArgs
import com.privovik.squire.screens.otp.data.ChangeToConfirm
import com.privovik.squire.screens.otp.email.data.OtpEmailArgs

import toothpick.config.Module

class OtpPhoneModule(fragment: OtpEmailFragment) : Module() {
    init {
        bind(OtpEmailArgs::class.java).toInstance(fragment.otpEmailArgs)
        // Keeps the same title and sendCodeInInit as the email args, and wraps the email as
        // ChangeToConfirm.Email.
        bind(OtpCommonArgs::class.java).toInstance(OtpCommonArgs(fragment.otpEmailArgs.title, ChangeToConfirm.Email(fragment.otpEmailArgs.email), fragment.otpEmailArgs.sendCodeInInit))
        bind(OtpCommon.CustomerUpdater::class.java).toProvider(CustomerUpdaterProvider::class.java)
    }
}
