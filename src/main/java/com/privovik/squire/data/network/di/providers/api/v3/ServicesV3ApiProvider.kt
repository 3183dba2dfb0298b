/*
 * Supplies ServicesV3Api as a proxy created by the @FlagshipV3 Retrofit.
 */
package com.privovik.squire.data.network.di.providers.api.v3

import com.privovik.squire.data.features.services.api.ServicesV3Api
import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

internal class ServicesV3ApiProvider @Inject constructor(@FlagshipV3 private val retrofit: Retrofit) :
    Provider<ServicesV3Api> {

    /**
     * The proxy delegates each method call to Retrofit, which builds the request from that
     * method's annotations.
     */
    override fun get(): ServicesV3Api = retrofit.create(ServicesV3Api::class.java)
}
