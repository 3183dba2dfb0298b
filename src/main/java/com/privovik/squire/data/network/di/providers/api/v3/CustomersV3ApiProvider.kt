/*
 * Supplies CustomersV3Api as a proxy generated by the @FlagshipV3 Retrofit.
 */
package com.privovik.squire.data.network.di.providers.api.v3

import com.privovik.squire.data.features.customers.api.CustomersV3Api
import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

internal class CustomersV3ApiProvider @Inject constructor(@FlagshipV3 private val retrofit: Retrofit) :
    Provider<CustomersV3Api> {

    /**
     * create() throws IllegalArgumentException if CustomersV3Api is not an interface or declares
     * type parameters.
     */
    override fun get(): CustomersV3Api = retrofit.create(CustomersV3Api::class.java)
}
