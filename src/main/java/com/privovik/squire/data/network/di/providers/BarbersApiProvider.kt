package com.privovik.squire.data.network.di.providers

import com.privovik.squire.data.network.apis.BarbersApi
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Same pattern as AppointmentsApiProvider: the API uses the flagship v3 Retrofit and its client.
 */
class BarbersApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<BarbersApi> {

    override fun get(): BarbersApi {
        return retrofit.create(BarbersApi::class.java)
    }
}
