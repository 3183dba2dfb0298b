/*
 * Initializes the Firebase app and analytics eagerly when constructed, and creates Crashlytics
 * only on first read. Crashlytics is resolved against defaultApp, which subclasses may override.
 */
package com.privovik.common.firebase

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

open class FirebaseServicesHolder(applicationContext: Context, val enable: Boolean) {

    val app = FirebaseApp.initializeApp(applicationContext)!!
    open val defaultApp: FirebaseApp = app

    val analytics = FirebaseAnalytics.getInstance(applicationContext)!!

    /**
     * This runs on the first read of crashlytics, not during construction. So a subclass's
     * overridden defaultApp is already set when it is used here.
     */
    private val crashlyticsLazy = lazy { crashlyticsOf(defaultApp) }
    private val remoteConfigLazy = lazy { FirebaseRemoteConfig.getInstance(defaultApp) }

    val crashlytics: FirebaseCrashlytics
        get() = crashlyticsLazy.value

    private fun crashlyticsOf(app: FirebaseApp): FirebaseCrashlytics =
        app.get(FirebaseCrashlytics::class.java)
}
