/*
 * Stored card linking card and customer ids to optional Details. The timestamps are kept as
 * strings, not parsed dates.
 */
package com.privovik.squire.data.migration

open class PaymentCard(
    var id: String = "",
    var createdAt: String = "",
    var isDefault: Boolean = false,
    var paymentCardId: String = "",
    var customerId: String = "",
    var details: Details? = null,
    var paymentCustomerId: String = "",
    var serviceName: String = "",
    var updatedAt: String = ""
)
