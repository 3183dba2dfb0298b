/*
 * Stand-in for Datadog's OkHttp interceptor (com.datadog.android.DatadogInterceptor, dd-sdk-android-okhttp 1.x,
 * not served): traces nothing, each request goes through unchanged.
 */
package com.datadog.android

import okhttp3.Interceptor
import okhttp3.Response

class DatadogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
