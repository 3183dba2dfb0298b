/*
 * Throttles when this value and the last have the same runtime class.
 */
package com.privovik.mvu.v2

interface CanBeThrottledByClass : CanBeThrottled {

    override fun isThrottledBy(last: CanBeThrottled): Boolean = this::class == last::class
}
