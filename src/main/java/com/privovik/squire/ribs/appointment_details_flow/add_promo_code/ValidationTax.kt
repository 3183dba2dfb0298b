/*
 * One tax line; taxAndFeesTotal adds amount regardless of addToPrice.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code

import androidx.annotation.Keep

@Keep
data class ValidationTax(val amount: Int, val name: String, val addToPrice: Boolean)
