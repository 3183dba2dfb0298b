/*
 * androidx.startup initializer of the app's remote config: create takes the config instance from
 * the subclass (which calls initializeRemoteConfig on it) and returns it; initializeRemoteConfig
 * starts fetching its values, which the splash screen then waits for.
 */
package com.privovik.common.remoteconfig.initialization

import android.content.Context
import androidx.startup.Initializer
import com.privovik.common.remoteconfig.InitializableRemoteConfig

abstract class BaseFirebaseRemoteConfigInitializer : Initializer<InitializableRemoteConfig> {

    abstract fun getRemoteConfigInstance(context: Context): InitializableRemoteConfig

    override fun create(context: Context): InitializableRemoteConfig = getRemoteConfigInstance(context)

    fun initializeRemoteConfig(remoteConfig: InitializableRemoteConfig) {
        remoteConfig.refresh()
    }
}
