/*
 * Throttles when the last value is also timestamped and the difference is under 300.
 */
package com.privovik.mvu.v2

interface CanBeThrottledByTimestamp : CanBeThrottled {

    val createdAt: Long

    override fun isThrottledBy(last: CanBeThrottled): Boolean =
        (last as? CanBeThrottledByTimestamp)
            ?.let {
                val interval = createdAt - it.createdAt
                // For example, 1250 after 1000 gives 250, which is throttled, while 1300 gives
                // 300, which is not.
                interval < 300L
            }
            ?: false
}
