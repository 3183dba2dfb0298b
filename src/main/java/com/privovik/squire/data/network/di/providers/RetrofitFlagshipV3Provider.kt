/*
 * Builds the Retrofit that API interfaces are created from. It combines the injected OkHttpClient,
 * a Moshi JSON converter and the TryAdapterFactory call adapter, and resolves paths against the
 * environment's flagship v3 base URL.
 */
package com.privovik.squire.data.network.di.providers

import com.privovik.common.data.environment.Environment
import com.privovik.common.trymonad.adapter.TryAdapterFactory
import okhttp3.OkHttpClient
import java.util.Objects
import javax.inject.Inject
import javax.inject.Provider
import com.squareup.moshi.Moshi
import retrofit2.Retrofit.Builder
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitFlagshipV3Provider @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val environment: Environment,
    private val moshi: Moshi
) : Provider<Retrofit> {
    override fun get(): Retrofit {

        val builder = Builder()
        builder.addCallAdapterFactory(TryAdapterFactory())
        // MoshiConverterFactory accepts every type, so any other converter must be added before it
        // to be consulted.
        builder.addConverterFactory(MoshiConverterFactory.create(moshi))
        Objects.requireNonNull(okHttpClient, "client == null")
        builder.client(okHttpClient)
        // Every API built from this Retrofit resolves its paths against flagshipV3BaseUrl, as that
        // value stands when get() runs.
        builder.baseUrl(environment.flagshipV3BaseUrl)

        // baseUrl rejects a URL whose path does not end in a slash, and build() throws
        // IllegalStateException if no base URL was set.
        return builder.build()
    }


}
