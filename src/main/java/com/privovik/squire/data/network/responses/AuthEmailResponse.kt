package com.privovik.squire.data.network.responses

/**
 * Server reply pairing a customer id with the email it was matched to.
 */
data class AuthEmailResponse(
    val customerId: String,
    val email: String
) {
    /** A code sent by e-mail names no phone. */
    val phoneLast4: String? get() = null

    val maskedEmail: String get() = maskEmail(email)
}
