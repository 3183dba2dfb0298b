/*
 * Answers OkHttp authentication challenges by refreshing the session token and retrying the failed
 * request with a new Authorization header. Calls to the refresh, login and logout endpoints are
 * never retried. The refresh runs under a lock, and a token changed since the challenge is reused
 * rather than refreshed again. When no token exists or refresh fails, a 401 notifies the listener
 * and null tells OkHttp to give up.
 */
package com.privovik.common.network.authenticator

import com.privovik.common.network.callWithRefreshToken
import com.privovik.common.trymonad.Try
import com.privovik.common.network.authenticator.RefreshTokenErrorPredicate as ErrorMapper
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator @Inject constructor(
  private val tokenStorage: SessionTokenStorage,
  private val auth401Listener: Auth401Listener,
  private val tokenRefreshApi: TokenRefreshApi
) : Authenticator {

  override fun authenticate(route: Route?, response: Response): Request? {
    // Stops the refresh call's own 401 from triggering another refresh.
    if (response.urlMatches("refresh-token")) {
      return null
    }
    if (response.urlMatches("login", "logout")) {
      return null
    }
    val oldToken = tokenStorage.getToken() ?: run {
      if (response.code == 401) {
        auth401Listener.onUnauthorized()
      }
      return null
    }
    val sentToken = (response.networkResponse ?: response).request.header("Authorization")?.removePrefix("JWT ") ?: oldToken
    synchronized(this) {
      tokenStorage.getToken().let { newToken ->
        return when {
          newToken == null -> null
          // Another thread refreshed since this request was sent, so retry with its token.
          newToken != sentToken -> response.request.addAuthHeader(newToken)
          else -> when (val result = tokenRefreshApi.refreshToken().callWithRefreshToken(ErrorMapper())) {
            is Try.Success -> {
              tokenStorage.setToken(result.value.token)
              response.request.addAuthHeader(result.value.token)
            }
            is Try.Failure -> {
              if (response.code == 401) {
                auth401Listener.onUnauthorized()
              }
              null
            }
          }
        }
      }
    }
  }

  private fun Request.addAuthHeader(value: String): Request = newBuilder().header("Authorization", "JWT $value").build()

  companion object {
    fun Response.urlMatches(vararg regex: String): Boolean {
      return if (regex.size == 1) {
        request.url.toString().contains(regex.first())
      } else {
        // Several arguments are joined as regex alternatives, so ("login", "logout") becomes
        // (login|logout); a single argument is a plain substring test.
        Regex("(" + regex.joinToString(separator = "|") + ")").containsMatchIn(request.url.toString())
      }
    }
  }
}
