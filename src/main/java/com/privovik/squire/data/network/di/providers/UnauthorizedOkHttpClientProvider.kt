/*
 * Builds an OkHttpClient. Version-header, user-agent and Datadog interceptors are added at
 * application level; maintenance, checksum and error-logging interceptors are added at network
 * level. The client also gets an event listener factory and read, write and connect timeouts from
 * OkHttpClientTimeouts. Application interceptors run first, in the order added; network
 * interceptors run in their own order just before sending, and responses pass back through both in
 * reverse.
 */
package com.privovik.squire.data.network.di.providers

import android.content.Context
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.network.interceptors.CheckSumInterceptor
import com.privovik.common.network.interceptors.DebugApiDelayInterceptor
import com.privovik.common.network.interceptors.ErrorLoggingInterceptor
import com.privovik.common.network.interceptors.ErrorToastInterceptor
import com.privovik.common.network.interceptors.MaintenanceInterceptor
import com.privovik.common.network.interceptors.SquireVersionHeaderInterceptor
import com.privovik.common.network.interceptors.UserAgentInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import com.datadog.android.DatadogEventListener.Factory
import com.datadog.android.DatadogInterceptor
import timber.log.Timber

internal class UnauthorizedOkHttpClientProvider @Inject constructor(
    private val appContext: Context,
    private val checkSumInterceptor: CheckSumInterceptor,
    debugApiDelayInterceptor: DebugApiDelayInterceptor,
    errorToastInterceptor: ErrorToastInterceptor,
    private val maintenanceInterceptor: MaintenanceInterceptor,
    private val okHttpClientTimeouts: OkHttpClientTimeouts
) : Provider<OkHttpClient> {

    override fun get(): OkHttpClient {
        // The user agent is a fixed prefix followed by the app's name string resource, so it
        // follows the device locale if that string is translated.
        val userAgent = "Branded ${appContext.getString(R.string.name)}"
        // Unlike application interceptors, network interceptors are skipped for responses served
        // from cache and can run more than once per call on redirects or retries.
        return OkHttpClient.Builder()
            .addNetworkInterceptor(maintenanceInterceptor)
            .addInterceptor(SquireVersionHeaderInterceptor(" 2022-09-02"))
            .addInterceptor(UserAgentInterceptor(userAgent, "3.8-ExampleBrand-"))
            .addInterceptor(DatadogInterceptor())
            .addNetworkInterceptor(checkSumInterceptor)
            // event listener factory
            .eventListenerFactory(Factory())
            .readTimeout(
                okHttpClientTimeouts.readTimeout.toMillis(),
                TimeUnit.MILLISECONDS
            )
            .writeTimeout(
                okHttpClientTimeouts.writeTimeout.toMillis(),
                TimeUnit.MILLISECONDS
            )
            // connect timeout
            .apply {
                // All three timeouts are converted with toMillis() and applied in milliseconds.
                connectTimeout(
                    okHttpClientTimeouts.connectTimeout.toMillis(),
                    TimeUnit.MILLISECONDS
                )
            }
            .addNetworkInterceptor(
                ErrorLoggingInterceptor(
                    mainLogger = object : ErrorLoggingInterceptor.Logger {

                        // Timber.tag applies only to the next log call on this thread, so it is
                        // set immediately before each message; general messages are logged at info
                        // level.
                        override fun log(message: String) {
                            val logger = Timber
                            logger.tag("OkHttp")
                            logger.i(message)
                        }
                    },
                    httpErrorsLogger = object : ErrorLoggingInterceptor.Logger {

                        // HTTP error messages use the same one-shot tag but are logged at error
                        // level, so they can be filtered apart from the info output.
                        override fun log(message: String) {
                            val logger = Timber
                            logger.tag("OkHttp")
                            logger.e(message)
                        }
                    }
                )
            )
            .build()
    }
}
