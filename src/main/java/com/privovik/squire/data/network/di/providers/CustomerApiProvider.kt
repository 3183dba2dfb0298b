package com.privovik.squire.data.network.di.providers

import com.privovik.squire.data.network.apis.CustomerApi
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Same pattern as AppointmentsApiProvider: the API uses the flagship v3 Retrofit and its client.
 */
class CustomerApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<CustomerApi> {

    override fun get(): CustomerApi {
        return retrofit.create(CustomerApi::class.java)
    }

}
