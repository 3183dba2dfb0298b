/*
 * Builds a new LaunchDarklyInitializableRemoteConfig on every get call from the injected client
 * and the map marked with the defaults qualifier. The result is not cached.
 */
package com.privovik.common.remoteconfig.di

import com.privovik.common.remoteconfig.launchdarkly.LaunchDarklyInitializableRemoteConfig
import com.launchdarkly.sdk.android.LDClient
import javax.inject.Inject
import javax.inject.Provider

class LaunchDarklyConfigProvider @Inject constructor(
      private val ldClient: LDClient,
      @RemoteConfigDefaults private val defaults: Map<String, Any>
) :
    Provider<LaunchDarklyInitializableRemoteConfig> {
    override fun get(): LaunchDarklyInitializableRemoteConfig {
        return LaunchDarklyInitializableRemoteConfig(ldClient, defaults)
    }
}
