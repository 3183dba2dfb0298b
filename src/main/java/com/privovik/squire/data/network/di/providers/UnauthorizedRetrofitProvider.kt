/*
 * Builds a Retrofit from the @Unauthorized OkHttp client and the environment's base URL, and
 * converts bodies with Moshi rather than Gson.
 */
package com.privovik.squire.data.network.di.providers

import com.privovik.common.data.environment.Environment
import com.privovik.common.trymonad.adapter.TryAdapterFactory
import com.privovik.squire.data.network.di.qualifiers.Unauthorized
import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class UnauthorizedRetrofitProvider @Inject constructor(
    @Unauthorized private val okHttpClient: OkHttpClient,
    private val environment: Environment,
    private val moshi: Moshi
) : Provider<Retrofit> {

    /**
     * Only TryAdapterFactory is added, so return types it rejects fall through to Retrofit's
     * built-in adapters; there is no Rx error-handling factory here. A new instance is built on
     * each call.
     */
    override fun get(): Retrofit {
        return Retrofit.Builder()
            .addCallAdapterFactory(TryAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .baseUrl(environment.baseUrl)
            .build()
    }
}
