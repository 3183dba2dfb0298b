/*
 * Throttles only when this value equals the last one by equals.
 */
package com.privovik.mvu.v2

interface CanBeThrottledByEquals : CanBeThrottled {

    override fun isThrottledBy(last: CanBeThrottled): Boolean = this == last
}
