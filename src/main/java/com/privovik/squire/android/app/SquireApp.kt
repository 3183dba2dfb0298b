/*
 * Sets up process-wide services when the application starts: log trees, crash and
 * session-recording tools, analytics user properties, Datadog RUM and logging, and two headless
 * features that run for the life of the process. onCreate drives everything in a fixed order, and
 * each init method pulls what it needs from the shared companion `scope`. Remote config read
 * through ConfigProvider decides whether dark mode and FullStory stay on. FullStory later calls
 * back into onReady, which copies the session URL into Crashlytics.
 */
package com.privovik.squire.android.app

import android.app.Application
import android.content.Context
import android.util.Log
import android.util.Size
import androidx.appcompat.app.AppCompatDelegate
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.log.Logger
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumMonitor
import com.datadog.android.rum.tracking.ActivityViewTrackingStrategy
import com.badoo.mvicore.consumer.middlewareconfig.MiddlewareConfiguration
import com.badoo.mvicore.consumer.middlewareconfig.Middlewares
import com.badoo.mvicore.consumer.middlewareconfig.WrappingCondition
import com.fullstory.FS
import com.fullstory.FSOnReadyListener
import com.fullstory.FSSessionData
import com.fullstory.instrumentation.InstrumentInjector
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.analytics.AnalyticsService
import com.privovik.common.data.environment.EnvironmentProvider
import com.privovik.common.firebase.FirebaseServicesHolder
import com.privovik.common.logging.CrashlyticsTree
import com.privovik.common.logging.DatadogTree
import com.privovik.common.logging.FileLoggingTree
import com.privovik.common.logging.FullstoryTree
import com.privovik.common.logging.WtfNotifyQaTree
import com.privovik.common.presentation.standalone.EffektStandaloneFeature
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.common.utils.getNativeScreenSize
import com.privovik.debugpanel.DebugPanelCreator
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.updOf
import com.privovik.pop_up_messages.PopUpMessagesHeadless
import com.privovik.squire.BuildConfig
import com.privovik.squire.data.logging.RibsRoutingLoggingMiddleware
import com.privovik.squire.screens.home.deep_links.DeepLinksHeadless
import kotlinx.coroutines.Dispatchers
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber
import toothpick.Scope
import kotlin.math.roundToInt

class SquireApp: Application(), FSOnReadyListener {
    /**
     * Holds each headless feature created in onCreate; it is only ever appended to here.
     */
    private val features = mutableListOf<Any>()

    override fun onCreate() {
        super.onCreate()

        // Debug log trees are added only when the build enables logs; crash tools have their own
        // flag below.
        if (BuildConfig.SHOW_LOGS) {
            Timber.plant(WtfNotifyQaTree(this))
            Timber.plant(Timber.DebugTree())
            Timber.plant(FileLoggingTree(this))
        }

        if (BuildConfig.ENABLE_CRASH_ANALYTIC_TOOLS) {
            // Crash trees depend on FirebaseServicesHolder from the DI scope, so `scope` must
            // already be assigned at this point.
            val firebaseServices = scope.getInstance(FirebaseServicesHolder::class.java)
            Timber.plant(CrashlyticsTree(firebaseServices.crashlytics))
            Timber.plant(FullstoryTree())
        }
        RxJavaPlugins.setErrorHandler(AppEventSink(0))
        initMviLogging()

        setupFeatureConfig()

        // These user properties are attached to every analytics event. The environment name comes
        // from the active EnvironmentProvider, so it follows whichever environment is selected at
        // startup.
        val brandId = getString(R.string.brandId)
        val environmentProvider: EnvironmentProvider = scope.getInstance(EnvironmentProvider::class.java)
        analytics.setUserProperties(
            mapOf(
                "platform" to "android",
                "app_id" to "com.privovik.SquireGreatestBrothersBarbershop",
                "brand_id" to brandId,
                "env" to environmentProvider.get().name,
                "locale" to getString(R.string.first_locale),
                "screen_px_resolution" to this.getNativeScreenSize().let { with(it) { "${width}x$height" } },
                "screen_dp_resolution" to run {
                    // Converts physical pixels to dp, rounding each side. For example, 1080x2400
                    // px at density 2.75 gives 392.7 and 872.7, which becomes "393x873".
                    val density = resources.displayMetrics.density
                    val size = this.getNativeScreenSize()
                    Size((size.width / density).roundToInt(), (size.height / density).roundToInt())
                }.let { with(it) { "${width}x$height" } }
            )
        )

        DebugPanelCreator()
        // The ready listener is registered before the restart-or-shutdown decision below.
        FS.setReadyListener(this)

        val configProvider: ConfigProvider = scope.getInstance(ConfigProvider::class.java)
        // The remote config flag decides whether FullStory recording runs in this session.
        if (FeatureConfig.fullstory.isEnabled(configProvider)) {
            FS.restart()
        } else {
            FS.shutdown()
        }

        // The Datadog tree is added whatever the build flags say, unlike the trees above.
        initDatadog()

        initDeepLinksHeadlessFeature()
        initPopUpMessagesFeature()

        DiPrefetcher.prefetch(scope)
    }

    override fun onReady(fsSessionData: FSSessionData?) {
        // Returns without logging anything when the session data or its URL is null.
        val sessionUrl = fsSessionData?.currentSessionURL ?: return
        Timber.d("Fullstory Session: $sessionUrl")
        val firebaseServices = scope.getInstance(FirebaseServicesHolder::class.java)
        // Stores the FullStory session URL on Crashlytics, so crash reports can be matched to the
        // recorded session.
        firebaseServices.crashlytics.setCustomKey("FsSessionUrl", sessionUrl)
    }

    override fun attachBaseContext(base: Context) {
        // Runs with the base context before super attaches it.
        InstrumentInjector.init(this, base)

        super.attachBaseContext(base)
    }

    private fun initMviLogging() {
        // Routing messages from RibsRoutingLoggingMiddleware reach the callback below. For each
        // one, the callback logs the message at debug level under the "RoutingLogger" tag.
        Middlewares.configurations.add(
            MiddlewareConfiguration(
                WrappingCondition { _, _, _ -> true },
                listOf { consumer ->
                    RibsRoutingLoggingMiddleware(
                        consumer,
                        { msg: String ->
                            Timber.tag("RoutingLogger")
                            Timber.d(msg)
                        }
                    )
                }
            )
        )
    }

    private fun setupFeatureConfig() {
        val isDarkModeEnabled = FeatureConfig.darkMode.isEnabled(scope.getInstance(ConfigProvider::class.java))
        // When dark mode is on, the default night mode is left unchanged.
        if (isDarkModeEnabled.not()) {
            // Keeps the app in the light theme while dark mode is switched off
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    private fun initDatadog() {
        // Only the current environment's API host is marked first-party for Datadog request
        // tracing.
        val hosts = listOf(scope.getInstance(EnvironmentProvider::class.java).get().host)
        // logs, traces, crash reports and RUM enabled
        val configuration = Configuration.Builder(true, true, true, true)
            .trackInteractions()
            .useViewTrackingStrategy(ActivityViewTrackingStrategy(true))
            .trackLongTasks(200L)
            .setFirstPartyHosts(hosts)
            .build()
        val clientToken = "<DATADOG_CLIENT_TOKEN>"
        val envName = "env_release"
        val variantName = "release"
        val applicationId = "<DATADOG_APPLICATION_ID>"

        val credentials = Credentials(
            clientToken = clientToken,
            envName = envName,
            variant = variantName,
            rumApplicationId = applicationId
        )
        // Consent is fixed to GRANTED, so collection starts without waiting for a user choice.
        val trackingConsent = TrackingConsent.GRANTED
        val applicationContext = applicationContext
        Datadog.initialize(applicationContext, credentials, configuration, trackingConsent)
        // If a RUM monitor is already registered, that monitor is kept.
        GlobalRum.registerIfAbsent(RumMonitor.Builder().build())

        val apkVariantName = "release"

        val datadogLogger = Logger.Builder()
            .setNetworkInfoEnabled(true)
            .setDatadogLogsEnabled(true)
            .build()
        // These tags go on every log this logger sends.
        datadogLogger.addTag("build_type", apkVariantName)
        datadogLogger.addTag("device", "android")
        // DEBUG is passed as the tree's priority, and the tree forwards log calls to the Datadog
        // logger.
        val pluggedTree = DatadogTree(
            priority = Log.DEBUG, logger = datadogLogger
        )
        Timber.plant(pluggedTree)
    }

    private fun initDeepLinksHeadlessFeature() {
        // The dependencies are resolved from a named child scope of the app scope.
        val featureDependencies = scope.openSubScope("DeepLinksHeadless")
            .getInstance(DeepLinksHeadless.Deps::class.java)
        // The feature starts from State together with the SubscribeToInputs effect. Every Msg is
        // passed through DeepLinksHeadless.update on the main dispatcher.
        val feature = EffektStandaloneFeature(
            updOf(DeepLinksHeadless.State, DeepLinksHeadless.Effects.SubscribeToInputs),
            { msg: DeepLinksHeadless.Msg, state: DeepLinksHeadless.State -> DeepLinksHeadless.update(msg, state) },
            featureDependencies,
            runtimeContext = Dispatchers.Main
        )
        feature.runtime
        features.add(feature)
    }

    private fun initPopUpMessagesFeature() {
        val featureDependencies = scope.openSubScope("PopUpMessagesHeadless")
            .getInstance(PopUpMessagesHeadless.Deps::class.java)
        // This feature is set up the same way as the deep-links one, but it starts in Idle and
        // builds the Upd with an explicit one-effect set.
        val feature = EffektStandaloneFeature(
            Upd<PopUpMessagesHeadless.State, PopUpMessagesHeadless.Msg, PopUpMessagesHeadless.Deps>(PopUpMessagesHeadless.State.Idle, setOf(PopUpMessagesHeadless.Effects.SubscribeToInputs)),
            { msg: PopUpMessagesHeadless.Msg, state: PopUpMessagesHeadless.State -> PopUpMessagesHeadless.update(msg, state) },
            featureDependencies,
            runtimeContext = Dispatchers.Main
        )
        feature.runtime
        features.add(feature)
    }

    companion object {
        /**
         * Read throughout onCreate and onReady; any access before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var scope: Scope
        /**
         * Read in onCreate to set user properties, so it must be assigned before then.
         */
        lateinit var analytics: AnalyticsService
    }
}
