/*
 * Holds a promo code's id, text, value, kind, amount and redemption state, with every field
 * defaulting to empty, zero or false.
 */
package com.privovik.squire.data.migration

open class Promocode(
    var id: String = "",
    var code: String = "",
    var value: Int = 0,
    var kind: Int = 0,
    var promoAmount: Int = 0,
    var isSquirePromo: Boolean = false,
    var redeemed: Boolean = false
)
