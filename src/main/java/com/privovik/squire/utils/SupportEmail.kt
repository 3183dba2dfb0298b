package com.privovik.squire.utils

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.external.EmailCreator
import com.privovik.resources.Text

/**
 * Opens an email to support that names the customer, so support finds the account.
 */
fun sendSupportEmail(emailCreator: EmailCreator, userId: String) {
    emailCreator.createEmail(
        Text.ResText(R.string.support_email_address),
        null,
        Text.ResText(R.string.support_email_user_text, listOf(userId)),
    )
}
