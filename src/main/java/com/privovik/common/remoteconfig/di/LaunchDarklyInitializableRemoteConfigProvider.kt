/*
 * Binds the InitializableRemoteConfig interface to the injected LaunchDarkly implementation. Every
 * get call returns that same instance.
 */
package com.privovik.common.remoteconfig.di

import com.privovik.common.remoteconfig.InitializableRemoteConfig
import com.privovik.common.remoteconfig.launchdarkly.LaunchDarklyInitializableRemoteConfig
import javax.inject.Inject
import javax.inject.Provider

class LaunchDarklyInitializableRemoteConfigProvider @Inject constructor(
    private val launchDarklyInitializableRemoteConfig: LaunchDarklyInitializableRemoteConfig
) : Provider<InitializableRemoteConfig> {
    override fun get(): InitializableRemoteConfig = launchDarklyInitializableRemoteConfig
}
