/*
 * Supplies the OverridableConfigProvider wherever a ConfigProvider is injected, so every read goes
 * through the local override layer first.
 */
package com.privovik.common.remoteconfig.di

import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.common.remoteconfig.OverridableConfigProvider
import javax.inject.Inject
import javax.inject.Provider

class ConfigProviderProvider @Inject constructor(private val overridableConfigProvider: OverridableConfigProvider) :
    Provider<ConfigProvider> {
    override fun get() = overridableConfigProvider
}
