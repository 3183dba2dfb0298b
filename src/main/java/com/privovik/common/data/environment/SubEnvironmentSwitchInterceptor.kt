/*
 * Sends each request aimed at the environment's base URL to its current sub-environment instead,
 * by swapping scheme, host and port; card-token requests go to the environment's payfacUrl; requests to
 * other hosts pass unchanged.
 */
package com.privovik.common.data.environment

import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class SubEnvironmentSwitchInterceptor @Inject constructor(
    private val environment: Environment
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val payfac = environment.payfacUrl.toHttpUrl()
        if (request.url.host == Environment.PAYFAC_URL.toHttpUrl().host && payfac.host != request.url.host) {
            val url = request.url.newBuilder().scheme(payfac.scheme).host(payfac.host).port(payfac.port).build()
            return chain.proceed(request.newBuilder().url(url).build())
        }
        val base = environment.baseUrl.toHttpUrl()
        val target = environment.getSubEnvironment().baseUrl.toHttpUrl()
        if (request.url.host != base.host || target.host == base.host && target.port == base.port) {
            return chain.proceed(request)
        }
        val url = request.url.newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
