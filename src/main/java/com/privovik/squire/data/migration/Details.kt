/*
 * Card details whose brand string is turned into a PaymentType by PaymentType.from.
 */
package com.privovik.squire.data.migration

open class Details(
    var last4: String = "",
    var expMonth: Int = 0,
    var expYear: Int = 0,
    var brand: String = ""
) {
    fun getPaymentType() =
        PaymentType.from(brand)


}
