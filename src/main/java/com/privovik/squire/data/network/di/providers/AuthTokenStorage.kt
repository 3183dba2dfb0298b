/*
 * Adapts TokenStorage to the SessionTokenStorage interface by forwarding setToken, clearToken and
 * getToken unchanged. getToken hands back TokenStorage's result, null included, as is.
 */
package com.privovik.squire.data.network.di.providers

import com.privovik.common.network.authenticator.SessionTokenStorage
import com.privovik.common.network.authenticator.TokenStorage
import javax.inject.Inject

class AuthTokenStorage @Inject constructor(

    private val tokenStorage: TokenStorage

) : SessionTokenStorage {

    override fun setToken(token: String) {
        tokenStorage.setToken(token)
    }

    override fun clearToken() {
        tokenStorage.clearToken()
    }

    override fun getToken(): String? {
        return tokenStorage.getToken()
    }
}
