/*
 * Stand-in for Datadog's network info (com.datadog.android.core.model.NetworkInfo, not served): the device's
 * connectivity as the SDK last saw it.
 */
package com.datadog.android.core.model

data class NetworkInfo(val connectivity: Connectivity = Connectivity.NETWORK_OTHER) {
    enum class Connectivity { NETWORK_NOT_CONNECTED, NETWORK_OTHER }
}
