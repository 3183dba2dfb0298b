/*
 * Supplies the LaunchDarkly-backed remote config object to the Firebase remote config base
 * initializer, taking it from the app-wide Toothpick scope and initializing it before returning
 * it.
 */
package com.privovik.squire.android.app.initialization

import android.content.Context
import com.privovik.common.remoteconfig.initialization.BaseFirebaseRemoteConfigInitializer
import com.privovik.common.remoteconfig.launchdarkly.LaunchDarklyInitializableRemoteConfig
import com.privovik.squire.android.app.SquireApp

class LaunchDarklyRemoteConfigInitializer : BaseFirebaseRemoteConfigInitializer() {
    override fun getRemoteConfigInstance(context: Context) = SquireApp.scope.getInstance(LaunchDarklyInitializableRemoteConfig::class.java).also {
        initializeRemoteConfig(it)
    }

    /**
     * Must run after the scope initializer, because SquireApp.scope is assigned there and
     * getRemoteConfigInstance reads it.
     */
    override fun dependencies() = listOf(ToothpickScopeInitializer::class.java)
}
