/*
 * Supplies ShopsApi, despite the provider's name, as a proxy from the @FlagshipV3 Retrofit.
 */
package com.privovik.squire.data.network.di.providers.api.v3

import com.privovik.squire.data.features.shops.ShopsApi
import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

internal class LocationsV3ApiProvider @Inject constructor(@FlagshipV3 private val retrofit: Retrofit) :
    Provider<ShopsApi> {

    override fun get(): ShopsApi = retrofit.create(ShopsApi::class.java)
}
