/*
 * Supplies BarbersV3Api from the @FlagshipV3 Retrofit.
 */
package com.privovik.squire.data.network.di.providers.api.v3

import com.privovik.squire.data.features.barbers.api.BarbersV3Api
import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

internal class BarbersV3ApiProvider @Inject constructor(@FlagshipV3 private val retrofit: Retrofit) :
    Provider<BarbersV3Api> {

    /**
     * Each get() call asks Retrofit for a proxy, and those proxies share the same client,
     * converters and base URL.
     */
    override fun get(): BarbersV3Api = retrofit.create(BarbersV3Api::class.java)
}
