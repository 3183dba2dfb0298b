/*
 * Toothpick bindings for the phone OTP screen, all built from the fragment's OtpPhoneArgs.
 */
package com.privovik.squire.screens.otp.phone

import com.privovik.squire.screens.otp.common.OtpCommon
import com.privovik.squire.screens.otp.common.data.OtpCommonArgs
import com.privovik.squire.screens.otp.data.ChangeToConfirm
import com.privovik.squire.screens.otp.phone.data.OtpPhoneArgs
import toothpick.config.Module

class OtpPhoneModule(fragment: OtpPhoneFragment) : Module() {

    /**
     * These arguments must already be set when the module is built, because init reads them at
     * once.
     */
    init {
        bind(OtpPhoneArgs::class.java).toInstance(fragment.otpPhoneArgs)
        bind(OtpCommonArgs::class.java).toInstance(
            OtpCommonArgs(
                title = fragment.otpPhoneArgs.title,
                changeToConfirm = ChangeToConfirm.Phone(fragment.otpPhoneArgs.phone),
                sendCodeInInit = fragment.otpPhoneArgs.sendCodeInInit
            )
        )
        // A provider class is bound instead of an instance, so Toothpick creates
        // CustomerUpdaterProvider with its own injected dependencies.
        bind(OtpCommon.CustomerUpdater::class.java).toProvider(CustomerUpdaterProvider::class.java)
    }
}
