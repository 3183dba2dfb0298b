/*
 * Phone variant of the shared OTP screen, which adds OtpPhoneModule for injection and fills the
 * title and description from its fragment arguments once the view exists.
 */
package com.privovik.squire.screens.otp.phone

import android.os.Bundle
import android.view.View
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.squire.screens.otp.common.OtpCommonFragment
import com.privovik.squire.screens.otp.phone.data.OtpPhoneArgs
import com.privovik.squireui.utils.bindText
import toothpick.config.Module

class OtpPhoneFragment : OtpCommonFragment() {

    companion object {
        fun newInstance(args: OtpPhoneArgs) = OtpPhoneFragment().apply { otpPhoneArgs = args }
    }

    /**
     * Only the phone module is supplied, starting from an empty array.
     */
    override fun modules(): Array<Module> =
        emptyArray<Module>() + OtpPhoneModule(this)

    internal var otpPhoneArgs: OtpPhoneArgs by FragmentArgumentDelegate()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding()) {
            title.bindText(otpPhoneArgs.title)
            // The description shows only the last four characters of the phone.
            description.bindText(otpPhoneArgs.descriptionText())
        }
    }
}
