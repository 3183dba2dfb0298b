/*
 * Builds a Retrofit from the injected OkHttp client, Gson and the environment's base URL, with two
 * call adapter factories and a Gson converter; each get() call returns a new instance.
 */
package com.privovik.squire.data.network.di.providers

import com.privovik.common.data.environment.Environment
import com.privovik.common.trymonad.adapter.TryAdapterFactory
import com.privovik.squire.data.network.error.RxErrorHandlingCallAdapterFactory
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class RetrofitProvider @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val environment: Environment,
    private val gson: Gson
) : Provider<Retrofit> {

    override fun get(): Retrofit {
        val builder = Retrofit.Builder()
        // Retrofit tries call adapter factories in the order they were added and uses the first
        // one that returns an adapter, so TryAdapterFactory takes precedence over the Rx
        // error-handling factory added below.
        builder.addCallAdapterFactory(TryAdapterFactory())
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.addCallAdapterFactory(RxErrorHandlingCallAdapterFactory())
        return builder.client(okHttpClient)
            .baseUrl(environment.baseUrl)
            .build()
    }
}
