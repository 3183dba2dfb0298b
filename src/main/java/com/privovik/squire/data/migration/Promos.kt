/*
 * Wraps a single promo total, which defaults to zero.
 */
package com.privovik.squire.data.migration

open class Promos(
    var total: Long = 0
)
