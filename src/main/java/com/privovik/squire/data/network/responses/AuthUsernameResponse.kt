package com.privovik.squire.data.network.responses

/**
 * Either contact field may be absent from the server reply.
 */
data class AuthUsernameResponse(
    val customerId: String,
    val phone: String?,
    val email: String?
) {
    /** The phone's last four digits, as the code screen names where the code went. */
    val phoneLast4: String? get() = phone?.filter { it.isDigit() }?.takeLast(4)

    val maskedEmail: String? get() = email?.let(::maskEmail)
}

/** Hides an e-mail's local part but for its first letter: "jane@example.com" gives "j***@example.com". */
internal fun maskEmail(email: String): String {
    val at = email.indexOf('@')
    return if (at < 1) email else email.take(1) + "***" + email.substring(at)
}
