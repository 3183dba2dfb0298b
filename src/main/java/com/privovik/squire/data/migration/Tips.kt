/*
 * Pairs an optional list of Tip choices with a Long amount, defaulting to none and zero.
 */
package com.privovik.squire.data.migration

open class Tips(var availableTips: List<Tip>? = null, var amount: Long = 0)
