/*
 * Stand-in for Datadog's RUM monitor (com.datadog.android.rum.RumMonitor, not served): records nothing.
 */
package com.datadog.android.rum

interface RumMonitor {
    class Builder {
        fun build(): RumMonitor = object : RumMonitor {}
    }
}
