/*
 * Membership discount amount held as a Long, zero by default.
 */
package com.privovik.squire.data.migration

open class MembershipDiscount(
    var amount: Long = 0L
)
