/*
 * Stand-in for Datadog's network info provider (com.datadog.android.core.internal.net.info.NetworkInfoProvider,
 * not served): what the SDK's process lifecycle callback asks whether the device is offline.
 */
package com.datadog.android.core.internal.net.info

import com.datadog.android.core.model.NetworkInfo

interface NetworkInfoProvider {
    fun getLatestNetworkInfo(): NetworkInfo
}
