/*
 * Builds the Retrofit client for ForceUpdateApi from the shared Moshi instance and the
 * ForceUpdate-qualified client and URL.
 */
package com.privovik.splash.forceupdate

import com.privovik.common.trymonad.adapter.TryAdapterFactory
import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class ForceUpdateApiProvider @Inject constructor(
	private val moshi: Moshi,
	@ForceUpdate private val okHttpClient: OkHttpClient,
	@ForceUpdate private val serverUrl: String
) : Provider<ForceUpdateApi> {
	/**
	 * Built on the first get() call and reused afterwards, while each get() returns a new service
	 * proxy from that same Retrofit.
	 */
	private val retrofit = lazy {
		Retrofit.Builder()
			.addCallAdapterFactory(TryAdapterFactory())
			.addConverterFactory(MoshiConverterFactory.create(moshi))
			.client(okHttpClient)
			.baseUrl(serverUrl)
			.build()
	}

	override fun get(): ForceUpdateApi = retrofit.value.create(ForceUpdateApi::class.java)
}
