/*
 * One membership discount amount; none of ValidationResult's totals add it.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code

import androidx.annotation.Keep

@Keep
data class ValidationMembershipDiscount(val amount: Int)
