package com.privovik.squire.screens.otp.email

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.squire.screens.otp.email.data.OtpEmailArgs

// Description shown under the title, with the email as the format argument
fun OtpEmailArgs.toDescriptionText(): Text =
        Text.ResText(R.string.otp_verify_email_description, listOf(email))
