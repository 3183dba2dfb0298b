/*
 * Defines the check of whether a value is throttled by the previous one.
 */
package com.privovik.mvu.v2

interface CanBeThrottled {

    fun isThrottledBy(last: CanBeThrottled): Boolean
}
