/*
 * Assembles an OkHttpClient from the injected interceptors, authenticator and timeouts.
 * Application interceptors, added with addInterceptor, run first in the order added, before any
 * connection exists. Network interceptors run afterwards, also in the order added, on each request
 * actually sent over the wire. OkHttp calls the authenticator when a response comes back with
 * status 401.
 */
package com.privovik.squire.data.network.di.providers

import android.content.Context
import com.fullstory.instrumentation.InstrumentInjector
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.data.environment.SubEnvironmentSwitchInterceptor
import com.privovik.common.network.authenticator.TokenAuthenticator
import com.privovik.common.network.interceptors.AuthorizationInterceptor
import com.privovik.common.network.interceptors.CheckSumInterceptor
import com.privovik.common.network.interceptors.DebugApiDelayInterceptor
import com.privovik.common.network.interceptors.ErrorLoggingInterceptor
import com.privovik.common.network.interceptors.ErrorToastInterceptor
import com.privovik.common.network.interceptors.MaintenanceInterceptor
import com.privovik.common.network.interceptors.SquireVersionHeaderInterceptor
import com.privovik.common.network.interceptors.TokenRefreshInterceptor
import com.privovik.common.network.interceptors.UserAgentInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import com.datadog.android.DatadogEventListener.Factory
import com.datadog.android.DatadogInterceptor
import timber.log.Timber

internal class HttpClientProvider @Inject constructor(
    private val appContext: Context,
    private val authorizationInterceptor: AuthorizationInterceptor,
    private val checkSumInterceptor: CheckSumInterceptor,
    debugApiDelayInterceptor: DebugApiDelayInterceptor,
    errorToastInterceptor: ErrorToastInterceptor,
    private val maintenanceInterceptor: MaintenanceInterceptor,
    private val subEnvironmentSwitchInterceptor: SubEnvironmentSwitchInterceptor,
    private val okHttpClientTimeouts: OkHttpClientTimeouts,
    private val tokenAuthenticator: TokenAuthenticator,
    private val tokenRefreshInterceptor: TokenRefreshInterceptor
) : Provider<OkHttpClient> {
    override fun get(): OkHttpClient {

        // For example, if R.string.name resolves to Shop, the name passed to UserAgentInterceptor
        // is Branded Shop.
        val appName = "Branded " + appContext.getString(R.string.name)

        val b = OkHttpClient.Builder()

        InstrumentInjector.okhttp_addNetworkInterceptor(b)
        b.authenticator(tokenAuthenticator)
        b.addInterceptor(SquireVersionHeaderInterceptor(" 2022-09-02"))
        b.addInterceptor(UserAgentInterceptor(appName, "3.8-ExampleBrand-"))

        // Network interceptors see the request after every application interceptor has changed it.
        // Each request passes these three in the order written.
        b.addNetworkInterceptor(tokenRefreshInterceptor)
            .addNetworkInterceptor(authorizationInterceptor)
            .addNetworkInterceptor(maintenanceInterceptor)

        // As an application interceptor added after the two above, it receives the request they
        // produced.
        b.addInterceptor(subEnvironmentSwitchInterceptor)
        b.addInterceptor(DatadogInterceptor())

        b.addNetworkInterceptor(checkSumInterceptor)

        // OkHttp asks this factory for a new listener for each call.
        b.eventListenerFactory(Factory())

        // Each Duration is converted to milliseconds. With the default OkHttpClientTimeouts, read
        // is 120000 ms, write is 0, which OkHttp treats as no timeout, and connect is 20000 ms.
        b.readTimeout(okHttpClientTimeouts.readTimeout.toMillis(), TimeUnit.MILLISECONDS)
        b.writeTimeout(okHttpClientTimeouts.writeTimeout.toMillis(), TimeUnit.MILLISECONDS)
        b.connectTimeout(okHttpClientTimeouts.connectTimeout.toMillis(), TimeUnit.MILLISECONDS)
        // The first logger writes through tree.i and the second through tree.e, both tagged
        // "OkHttp". Which logger gets which messages depends on ErrorLoggingInterceptor.
        b.addNetworkInterceptor(ErrorLoggingInterceptor(
            object : ErrorLoggingInterceptor.Logger {
                override fun log(message: String) {
                    val tree = Timber
                    // Timber.tag sets a one-time tag for the next log call on this thread, so it
                    // has to be set again before every message.
                    tree.tag("OkHttp")
                    tree.i(message)
                }
            },
            object : ErrorLoggingInterceptor.Logger {
                override fun log(message: String) {
                    val tree = Timber
                    tree.tag("OkHttp")
                    tree.e(message)
                }
            }
        ))

        // Each get() builds a separate client with its own new connection pool and dispatcher.
        return b.build()
    }

}
