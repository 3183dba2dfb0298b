/*
 * Refreshes the session token at most once per calendar day, synchronously, before a non-refresh
 * request proceeds. The date of the last attempt is shared state guarded by the interceptor's
 * lock, so concurrent requests start only one refresh.
 */
package com.privovik.common.network.interceptors

import com.privovik.common.network.authenticator.SessionTokenStorage
import com.privovik.common.network.authenticator.TokenRefreshApi
import com.privovik.common.network.toTry
import com.privovik.common.trymonad.match
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.time.LocalDate
import javax.inject.Inject

class TokenRefreshInterceptor @Inject constructor(
    private val tokenStorage: SessionTokenStorage,
    private val tokenRefreshApi: TokenRefreshApi,
) : Interceptor {
    /**
     * With no stored token, today counts as already refreshed, so a token set later that day is
     * first refreshed tomorrow.
     */
    private var lastRefreshDate: LocalDate? = if (tokenStorage.getToken() == null) LocalDate.now() else null

    companion object {
        private const val REFRESH_TOKEN_ENDPOINT = "refresh-token"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val endpoint = request.url.encodedPath
        // Skipping the refresh endpoint keeps the refresh call, if it passes through this chain,
        // from triggering itself.
        if (!endpoint.contains(REFRESH_TOKEN_ENDPOINT)) {
            synchronized(this) {
                if (lastRefreshDate != LocalDate.now() && tokenStorage.getToken() != null) {
                    // The date is set before the call, so a failed refresh is not retried until
                    // the next day.
                    lastRefreshDate = LocalDate.now()
                    tokenRefreshApi.refreshToken().toTry().match({ refreshResponse ->
                        tokenStorage.setToken(refreshResponse.token)
                    }, { error ->
                        //Error refreshing token, should we do something here?
                    })
                }
            }
        }
        // The original request goes ahead whether or not the refresh succeeded.
        return chain.proceed(chain.request())
    }
}
