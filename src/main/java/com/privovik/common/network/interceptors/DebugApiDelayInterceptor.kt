/*
 * When the debugApiDelay preference is true, blocks the calling thread for three seconds before
 * each request. The flag is read per request, so toggling it takes effect at once.
 */
package com.privovik.common.network.interceptors

import android.content.SharedPreferences
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class DebugApiDelayInterceptor @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (sharedPreferences.getBoolean(DEBUG_API_DELAY_KEY, false)) {
            Thread.sleep(3000)
        }
        return chain.proceed(chain.request())
    }

    companion object {
        private const val DEBUG_API_DELAY_KEY = "debugApiDelay"
    }
}
