/*
 * Every get() creates the LocationsApi implementation from the injected Retrofit, so its calls
 * share that instance's base URL, client and converters.
 */
package com.privovik.squire.data.network.di.providers

import com.privovik.squire.data.network.apis.LocationsApi
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class LocationsApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<LocationsApi> {

    override fun get(): LocationsApi {
        return retrofit.create(LocationsApi::class.java)
    }

}
