/*
 * Supplies AvailabilityTimesApi as a proxy from the @FlagshipV3 Retrofit.
 */
package com.privovik.squire.data.network.di.providers.api.v3

import com.privovik.squire.data.features.times.AvailabilityTimesApi
import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

internal class TimesApiProvider @Inject constructor(@FlagshipV3 private val retrofit: Retrofit) :
    Provider<AvailabilityTimesApi> {

    /**
     * Request building for each AvailabilityTimesApi method is parsed and cached by Retrofit on
     * that method's first invocation.
     */
    override fun get(): AvailabilityTimesApi = retrofit.create(AvailabilityTimesApi::class.java)
}
