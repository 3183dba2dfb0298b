/*
 * Sets a User-Agent of the form "<app name> on Android phone v<version>" on every request; the
 * string is built once.
 */
package com.privovik.common.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class UserAgentInterceptor(appName: String, version: String) : Interceptor {

    /**
     * Strips every character outside letters, digits and the listed punctuation, so "Café App"
     * becomes "Caf App".
     */
    private val userAgent: String = "${appName.replace(Regex("[^a-zA-Z0-9_ :;.,\\/“‘?!(){}\\[\\]@<>=\\-+*#\$&`|~\\^%]"), "")} on Android phone v$version"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val requestWithUserAgent = request
            .newBuilder()
            .apply {
                header("User-Agent", userAgent)
            }
            .build()

        return chain.proceed(requestWithUserAgent)
    }
}
