package com.privovik.squire.data.network.di.providers

import com.privovik.squire.data.network.apis.LocationsApi
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit as y0_2

class LocationsApiProvider @Inject constructor(
    private val retrofit: y0_2
) : Provider<LocationsApi> {

    override fun get(): LocationsApi {
        return retrofit.create(LocationsApi::class.java)
    }

}
