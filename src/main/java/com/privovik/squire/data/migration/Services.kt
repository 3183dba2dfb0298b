/*
 * Holds a per-service cost breakdown with totals including taxes, excluding taxes, and for the
 * taxes alone.
 */
package com.privovik.squire.data.migration

open class Services(
    var breakdown: List<CostService> = arrayListOf(),
    var totalWithTaxes: Long = 0,
    var totalWithoutTaxes: Long = 0,
    var totalTaxes: Long = 0
)
