/*
 * Stamps every outgoing request with a Squire-Version header carrying the version given at
 * construction; header() replaces any existing value of that name.
 */
package com.privovik.common.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class SquireVersionHeaderInterceptor(private val version: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestWithAuth = request
            .newBuilder()
            .apply {
                header("Squire-Version", version)
            }
            .build()

        return chain.proceed(requestWithAuth)
    }
}
