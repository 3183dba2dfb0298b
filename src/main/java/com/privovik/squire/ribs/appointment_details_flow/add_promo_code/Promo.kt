/*
 * Promo part of a validation result; every field is nullable and ValidationResult reads only
 * promoAmount.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code

import androidx.annotation.Keep

@Keep
data class Promo(
        val value:        Int?,
        val kind:         Int?,
        val redeemed:     Boolean?,
        val promoAmount:  Int?,
        val error:        String?
)
