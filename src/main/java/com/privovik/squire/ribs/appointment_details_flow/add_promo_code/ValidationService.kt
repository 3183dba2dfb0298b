/*
 * One priced service line; ValidationResult.serviceTotal sums the amount field.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code

import androidx.annotation.Keep

@Keep
data class ValidationService(val id: String, val description: String?, val amount: Int)
