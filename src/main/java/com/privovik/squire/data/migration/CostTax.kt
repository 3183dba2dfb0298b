/*
 * Names a tax with its Long amount and a flag for whether it is added to the price.
 */
package com.privovik.squire.data.migration

open class CostTax (var amount: Long = 0L, var name: String = "", var addToPrice: Boolean = false)
