/*
 * Holds gift card amounts plus optional metadata, whose flags are read as Booleans.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code

import androidx.annotation.Keep

@Keep
data class GiftCard(
    val amount: Int,
    val appliedAmount: Int,
    val remainingAmount: Int,
    val applyMetadata: Map<String, Any>?
) {
    /**
     * Missing metadata, a missing key or a non-Boolean value gives false.
     */
    val coversTotal: Boolean
        get() = applyMetadata?.get("coversTotal") as? Boolean ?: false
    val giftCardTipsEnabled: Boolean
        get() = applyMetadata?.get("giftCardTipsEnabled") as? Boolean ?: false
}
