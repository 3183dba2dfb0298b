/*
 * Pairs a service id with its cost, tax amount and cost without tax, all as Long.
 */
package com.privovik.squire.data.migration

open class CostService (var id: String = "", var cost: Long = 0L, var taxAmount: Long = 0L, var costWithoutTax: Long = 0L)
