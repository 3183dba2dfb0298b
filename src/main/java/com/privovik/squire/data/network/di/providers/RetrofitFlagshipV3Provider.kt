package com.privovik.squire.data.network.di.providers

import com.privovik.common.data.environment.Environment
import com.privovik.common.trymonad.adapter.TryAdapterFactory
import okhttp3.OkHttpClient as g1_2
import java.util.Objects
import javax.inject.Inject
import javax.inject.Provider
import com.squareup.moshi.Moshi as c0_2
import retrofit2.Retrofit.Builder as x0_2
import retrofit2.Retrofit as y0_2
import retrofit2.converter.moshi.MoshiConverterFactory as a_2

class RetrofitFlagshipV3Provider @Inject constructor(
    private val okHttpClient: g1_2,
    private val environment: Environment,
    private val moshi: c0_2
) : Provider<y0_2> {
    override fun get(): y0_2 {

        val builder = x0_2()
        // TryAdapterFactory lets API methods return the Try wrapper, not only plain types.
        builder.addCallAdapterFactory(TryAdapterFactory())
        builder.addConverterFactory(a_2.create(moshi))
        // Fails fast with "client == null" before the client is set on the builder.
        Objects.requireNonNull(okHttpClient, "client == null")
        builder.client(okHttpClient)
        // Every API built from this y0_2 resolves its paths against flagshipV3BaseUrl, as that
        // value stands when get() runs.
        builder.baseUrl(environment.flagshipV3BaseUrl)

        return builder.build()
    }


}
