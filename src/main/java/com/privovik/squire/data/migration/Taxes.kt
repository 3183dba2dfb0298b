/*
 * Groups a list of CostTax breakdown entries with a Long total, defaulting to empty and zero.
 */
package com.privovik.squire.data.migration

open class Taxes(var breakdown: List<CostTax> = ArrayList(), var total: Long = 0)
