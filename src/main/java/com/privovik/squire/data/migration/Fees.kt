/*
 * Fee total held as a Long, zero by default.
 */
package com.privovik.squire.data.migration

open class Fees(
    var total: Long = 0L
)
