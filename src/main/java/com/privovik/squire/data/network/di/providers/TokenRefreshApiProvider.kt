/*
 * Supplies TokenRefreshApi from a copy of the @Unauthorized Retrofit whose call factory is
 * replaced by AuthorizedCallFactory. The copy keeps that Retrofit's converters, adapters and base
 * URL.
 */
package com.privovik.squire.data.network.di.providers

import com.privovik.common.network.authenticator.SessionTokenStorage
import com.privovik.common.network.authenticator.TokenRefreshApi
import com.privovik.squire.data.network.di.qualifiers.Unauthorized
import javax.inject.Inject
import javax.inject.Provider
import com.privovik.squire.data.network.di.providers.AuthorizedCallFactory
import retrofit2.Retrofit

internal class TokenRefreshApiProvider @Inject constructor(
    @Unauthorized private val retrofit: Retrofit,
    private val tokenStorage: SessionTokenStorage
) : Provider<TokenRefreshApi> {

    override fun get(): TokenRefreshApi {
        // The getter is passed as a function reference, so no token is read here; callFactory
        // replaces the OkHttpClient that newBuilder() copied.
        return retrofit.newBuilder().callFactory(
            AuthorizedCallFactory(
                tokenStorage::getToken,
                retrofit
            )
        ).build().create(TokenRefreshApi::class.java)
    }
}
