/*
 * Holds only a sort order, which defaults to zero.
 */
package com.privovik.squire.data.migration

open class BarberService(
    var order:Int=0
)
