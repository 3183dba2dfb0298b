/*
 * Remote config read from LaunchDarkly flags. A flag the client does not have (not fetched yet,
 * offline) reads as its value in defaults, else false / 0. fetchAndActivate waits, at most the
 * given milliseconds, for the client to fetch the flags of its current context; refresh asks for
 * them again.
 */
package com.privovik.common.remoteconfig.launchdarkly

import com.launchdarkly.sdk.android.LDClient
import com.privovik.common.remoteconfig.InitializableRemoteConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class LaunchDarklyInitializableRemoteConfig(
    private val ldClient: LDClient,
    private val defaults: Map<String, Any>
) : InitializableRemoteConfig {

    override fun getBoolean(key: String): Boolean =
        ldClient.boolVariation(key, defaults[key] as? Boolean ?: false)

    override fun getLong(key: String): Long =
        ldClient.doubleVariation(key, (defaults[key] as? Number)?.toDouble() ?: 0.0).toLong()

    override suspend fun fetchAndActivate(timeout: Long): Any? = withContext(Dispatchers.IO) {
        try {
            ldClient.identify(ldClient.context).get(timeout, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            // Not fetched in time: the flags read from what the client has, or the defaults.
            Timber.w(e)
        }
        ldClient.isInitialized
    }

    override fun refresh() {
        ldClient.identify(ldClient.context)
    }
}
