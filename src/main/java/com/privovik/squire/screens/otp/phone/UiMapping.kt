package com.privovik.squire.screens.otp.phone

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.squire.screens.otp.phone.data.OtpPhoneArgs

// Description shows only the last four digits of the phone number
internal fun OtpPhoneArgs.descriptionText(): Text =
    Text.ResText(
        R.string.otp_verify_phone_description,
        listOf(phone.takeLast(4))
    )
