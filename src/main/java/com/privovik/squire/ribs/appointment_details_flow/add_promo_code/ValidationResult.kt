/*
 * Bundles services, taxes, fees, promo and tips; getters recompute each subtotal from these fields
 * on every read.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code

import androidx.annotation.Keep

import com.privovik.squire.data.migration.Tip

@Keep
data class ValidationResult (
        val services:             List<ValidationService>,
        val taxBreakdown:         List<ValidationTax>,
        val fees:                 Fees?,
        val promo:                Promo,
        val giftCard:             GiftCard?,

        val tips:                 List<Tip>?,
        val tip:                  Tip?,
        val total:                Int,
        val membershipDiscounts:  List<ValidationMembershipDiscount>?
) {
    /**
     * Empty list gives 0; amounts 1500 and 500 give 2000.
     */
    val serviceTotal
        get() = services.fold(0) { acc, service ->
            acc + service.amount
        }

    /**
     * Missing fees count as 0; addToPrice is ignored.
     */
    val taxAndFeesTotal
        get() = taxBreakdown.fold(0, { acc, tax -> acc + tax.amount }) + (fees?.total ?: 0)

    val promoTotal
        get() = promo?.promoAmount ?: 0

    /**
     * 0 when tip is null; the tips list is not summed.
     */
    val tipTotal
        get() = tip?.amount ?: 0L
}
