/*
 * Watches for HTTP 503 responses and pushes a user-facing message to the shared maintenance
 * notifier. The message comes from the JSON body when it can be parsed. The response itself is
 * returned untouched, so callers still see the 503.
 */
package com.privovik.common.network.interceptors

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.squire.data.network.di.providers.Maintenance503Notifier
import com.privovik.squire.data.network.error.ErrorDelegate
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import javax.inject.Inject

class MaintenanceInterceptor @Inject constructor(
    private val maintenance503Notifier: Maintenance503Notifier,
    private val errorDelegate: ErrorDelegate
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val response: Response = chain.proceed(chain.request())
        if (response.code == 503) {
            maintenance503Notifier.subject.accept(
                try {
                    val responseString =
                        response.peekBody(1073741824L).string()
                    val gson = Gson()
                    val anyMap =
                        gson.fromJson(responseString, HashMap::class.java) as HashMap<String, Any>
                    errorDelegate.messageToText(anyMap)
                } catch (e: Exception) {
                    Text.ResText(R.string.error_generic)
                }
            )
        }

        return response
    }
}
