package com.privovik.squire.data.network.di.providers

import com.privovik.squire.data.network.apis.AppointmentsApi
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Each get() builds the API from the injected Retrofit, the instance that RetrofitFlagshipV3Provider
 * returns, so calls go to its base URL and converters.
 */
class AppointmentsApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<AppointmentsApi> {

    override fun get(): AppointmentsApi {
        return retrofit.create(AppointmentsApi::class.java)
    }

    companion object ApiConstants

}
