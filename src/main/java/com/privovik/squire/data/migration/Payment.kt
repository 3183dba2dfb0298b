/*
 * Payment record with Int amounts, card brand, last4 and charge ids. chargeRefundId defaults to
 * null, while chargeId defaults to an empty string, so readers must handle both forms.
 */
package com.privovik.squire.data.migration

open class Payment(
    var promoAmount: Int = 0,
    var paymentType: String = "",
    var id: String = "",
    var chargeRefundId: String? = null,
    var successful: Boolean = false,
    var captured: Boolean = false,
    var amount: Int = 0,
    var chargeId: String? = "",
    var appointmentId: String = "",
    var brand: String = "",
    var last4: String = "",
    var isApplePay: Boolean = false
)
