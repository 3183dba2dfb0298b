/*
 * Creates the app-wide Toothpick scope at startup. It sets production configuration, builds the
 * app, storage and headless modules, and turns Firebase collection on or off from the build flag.
 * It then installs everything into a scope opened on the application. Afterwards it resolves the
 * LaunchDarkly service eagerly and stores the scope and analytics service in static fields on
 * SquireApp, so initializers that read those fields must run after this one.
 */
package com.privovik.squire.android.app.initialization

import android.app.Application
import android.content.Context
import com.privovik.common.analytics.AnalyticsService
import com.privovik.common.firebase.FirebaseServicesHolder
import com.privovik.common.firebase.FirebaseServicesModule
import com.privovik.common.toothpick.BaseToothpickScopeInitializer
import com.privovik.pop_up_messages.PopUpMessagesHeadlessModule
import com.privovik.squire.BuildConfig
import com.privovik.squire.android.app.AppModule
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.features.launchdarkly.LaunchDarklyIdentifiableService
import com.privovik.squire.data.storage.StorageModule
import com.privovik.squire.screens.home.deep_links.DeepLinksHeadlessModule
import toothpick.Scope
import toothpick.Toothpick
import toothpick.configuration.Configuration
import toothpick.ktp.KTP

class ToothpickScopeInitializer : BaseToothpickScopeInitializer() {
    override fun createScope(context: Context): Scope {
        // The application context is used so the scope and modules hold the Application and not a
        // shorter-lived context that was passed in.
        val application = context.applicationContext as Application

        Toothpick.setConfiguration(Configuration.forProduction())
        val modules = arrayOf(
            AppModule(application),
            StorageModule(application),
            // headless modules
            DeepLinksHeadlessModule(),
            PopUpMessagesHeadlessModule(),
        )

        // explicitly disable analytics and drop what was collected when the tools are turned off
        val firebaseServicesHolder = FirebaseServicesHolder(
            applicationContext = application,
            enable = BuildConfig.ENABLE_CRASH_ANALYTIC_TOOLS,
        )

        // When enabled, both collectors are switched on explicitly. Otherwise they are switched
        // off, and unsent crash reports and stored analytics data are discarded before anything is
        // injected.
        if (firebaseServicesHolder.enable) {
            firebaseServicesHolder.crashlytics.setCrashlyticsCollectionEnabled(true)
            firebaseServicesHolder.analytics.setAnalyticsCollectionEnabled(true)
        } else {
            firebaseServicesHolder.crashlytics.apply {
                setCrashlyticsCollectionEnabled(false)
                deleteUnsentReports()
            }
            firebaseServicesHolder.analytics.apply {
                setAnalyticsCollectionEnabled(false)
                resetAnalyticsData()
            }
        }

        // The Firebase module wraps the holder configured above, so injected consumers get the
        // same instances whose collection settings were just applied.
        SquireApp.scope = KTP.openScope(application)
            .installModules(
                *modules,
                FirebaseServicesModule(firebaseServicesHolder),
            )

        // make sure the LD service is instantiated
        SquireApp.scope.getInstance(LaunchDarklyIdentifiableService::class.java)

        // keep the analytics service in a statically accessed field
        SquireApp.analytics = SquireApp.scope.getInstance(AnalyticsService::class.java)

        return SquireApp.scope
    }
}
