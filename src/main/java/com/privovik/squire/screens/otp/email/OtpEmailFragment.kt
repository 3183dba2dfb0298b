/*
 * Email variant of the shared OTP fragment. It reads OtpEmailArgs from its arguments and installs
 * a module that binds them for injection. Once the view exists, it fills the title and the
 * email-based description.
 */
package com.privovik.squire.screens.otp.email

import android.os.Bundle
import android.view.View

import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.squire.screens.otp.common.OtpCommonFragment
import com.privovik.squire.screens.otp.email.data.OtpEmailArgs
import com.privovik.squireui.utils.bindText

import toothpick.config.Module

class OtpEmailFragment : OtpCommonFragment() {

    internal var otpEmailArgs: OtpEmailArgs by FragmentArgumentDelegate()

    override fun modules(): Array<Module> {
        // The module reads otpEmailArgs, so the fragment's arguments must be set before the
        // modules are built.
        return emptyArray<Module>() + OtpPhoneModule(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding().let {
            it.title.bindText(otpEmailArgs.title)
            it.description.bindText(otpEmailArgs.toDescriptionText())
        }
    }

    companion object {
        fun newInstance(args: OtpEmailArgs) = OtpEmailFragment().apply { otpEmailArgs = args }
    }
}
