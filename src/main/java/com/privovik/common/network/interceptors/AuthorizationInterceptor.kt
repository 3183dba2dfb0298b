/*
 * Adds Accept: application/json to every request. Unless the request already has a non-empty
 * Authorization header, it also adds "JWT <token>" from session storage. With no stored token, the
 * request goes out without authorization.
 */
package com.privovik.common.network.interceptors

import com.privovik.common.network.authenticator.SessionTokenStorage
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor @Inject constructor(
  private val tokenStorage: SessionTokenStorage
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val newRequest = chain.request()
        .newBuilder()
        .apply {
          header("Accept", "application/json")
          val isAuthorizationHeaderPresent = chain
              .request()
              .headers["Authorization"]
              .isNullOrEmpty()
              .not()
          // A caller-set Authorization header is never overwritten; an empty one counts as absent.
          if (!isAuthorizationHeaderPresent) {
            tokenStorage.getToken()?.let {
              header("Authorization", "JWT $it")
            }
          }
        }
    return chain.proceed(newRequest.build())
  }
}
