/*
 * For responses with a code above 400, shows a long toast with the code and body text on the main
 * thread. The response is returned unchanged.
 */
package com.privovik.common.network.interceptors

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor is used to show toast with error if there is an http code above 400.
 */
class ErrorToastInterceptor @Inject constructor(
  private val context: Application
): Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val call = chain.proceed(chain.request())
    // peekBody copies up to 1073741824 bytes and leaves the original body readable by the caller.
    val responseBody = call.body?.let { call.peekBody(1073741824L) }
    if (call.code > 400) {
      val errorBody = responseBody?.string()
      // The toast is posted to the main looper because interceptors can run on background threads.
      Handler(Looper.getMainLooper()).post {
        Toast.makeText(context, "${call.code}: ${errorBody.orEmpty()}", Toast.LENGTH_LONG).show()
      }
    }
    return call
  }
}
