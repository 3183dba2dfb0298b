/*
 * Gift card amount held as a Long, zero by default.
 */
package com.privovik.squire.data.migration

open class GiftCard(
    var amount: Long = 0L
)
