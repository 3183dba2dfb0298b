/*
 * Stand-in for Datadog's global RUM registry (com.datadog.android.rum.GlobalRum, not served).
 */
package com.datadog.android.rum

object GlobalRum {
    private var monitor: RumMonitor? = null

    /** Registers the monitor unless one is already registered; true when it was registered. */
    @Synchronized
    fun registerIfAbsent(monitor: RumMonitor): Boolean {
        if (this.monitor != null) return false
        this.monitor = monitor
        return true
    }

    fun isRegistered(): Boolean = monitor != null
}
