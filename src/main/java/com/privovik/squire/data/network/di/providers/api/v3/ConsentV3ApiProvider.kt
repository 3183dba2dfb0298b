/*
 * Supplies ConsentV3Api from the @FlagshipV3 Retrofit.
 */
package com.privovik.squire.data.network.di.providers.api.v3

import com.privovik.squire.data.features.consent.api.ConsentV3Api
import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

internal class ConsentV3ApiProvider @Inject constructor(@FlagshipV3 private val retrofit: Retrofit) :
    Provider<ConsentV3Api> {

    /**
     * The returned proxy turns each interface method call into an HTTP call on first use.
     */
    override fun get(): ConsentV3Api = retrofit.create(ConsentV3Api::class.java)
}
