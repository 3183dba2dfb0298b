/*
 * Creates a new OverridableConfigProvider on every get call. The injected
 * InitializableRemoteConfig is the fallback behind the local preference overrides.
 */
package com.privovik.common.remoteconfig.di

import android.app.Application
import com.privovik.common.remoteconfig.InitializableRemoteConfig
import com.privovik.common.remoteconfig.OverridableConfigProvider
import javax.inject.Inject
import javax.inject.Provider

class OverridableConfigProviderProvider @Inject constructor(
    private val initializableRemoteConfig: InitializableRemoteConfig,
    private val application: Application
) : Provider<OverridableConfigProvider> {
    override fun get() = OverridableConfigProvider(initializableRemoteConfig, application)
}
