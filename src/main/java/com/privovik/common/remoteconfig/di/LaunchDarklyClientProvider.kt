/*
 * Creates the LaunchDarkly client for a fixed device context, using the mobile key of the current
 * sub-environment. It starts initialization without blocking the caller. A coroutine then waits on
 * the init future, times it with a Firebase Performance trace and logs any failure.
 */
package com.privovik.common.remoteconfig.di

import android.app.Application
import android.os.SystemClock
import com.privovik.common.data.environment.Environment
import com.privovik.common.data.environment.getSubEnvironment
import com.google.firebase.perf.FirebasePerformance
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.Future
import javax.inject.Inject
import javax.inject.Provider

class LaunchDarklyClientProvider @Inject constructor(
    private val environment: Environment,
    private val application: Application
) : Provider<LDClient> {
    override fun get(): LDClient {
        val mainKey = environment.getSubEnvironment().launchDarklyMobileKey

        val config = LDConfig.Builder()
            .mobileKey(mainKey)
            .build()

        val context = LDContext.create(ContextKind.of("device"), "android")

        // init returns a future instead of waiting for the connection. The client is then read
        // back through LDClient.get(), so callers may receive it before the flags have loaded.
        val clientFuture = LDClient.init(application, config, context)
        trackLDClientCreationTime(clientFuture)

        return LDClient.get()
    }

    // Waits for the client initialization off the main thread and records how long it took
    private fun trackLDClientCreationTime(future: Future<LDClient>) {
        // Dispatchers.Main.immediate starts the trace and the clock at once when already on the
        // main thread. Only the blocking future.get() moves to IO.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            val trace = FirebasePerformance.getInstance().newTrace("LDClient_initialization")
            trace.start()
            val startTime = SystemClock.elapsedRealtime()
            withContext(Dispatchers.IO) {
                try {
                    // Failures are caught here, so the trace is still stopped and the elapsed time
                    // is still logged.
                    future.get()
                } catch (e: Exception) {
                    Timber.e(e, "LDClient init fail")
                }
            }
            val endTime = SystemClock.elapsedRealtime()
            trace.stop()
            val logger = Timber
            logger.tag("LDClient")
            logger.d("initialization time: ${endTime - startTime}")
        }
    }
}
