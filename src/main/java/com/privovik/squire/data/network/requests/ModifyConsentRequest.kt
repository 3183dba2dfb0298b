/*
 * Carries promotional consent choices for email and phone; either flag may stay null.
 */
package com.privovik.squire.data.network.requests

class ModifyConsentRequest(
    val promotional: Promotional
) {
    class Promotional(
        val email: Boolean? = null,
        val phone: Boolean? = null
    )
}
