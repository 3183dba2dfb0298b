/*
 * Supplies AppointmentsV3Api as a proxy created by the @FlagshipV3 Retrofit.
 */
package com.privovik.squire.data.network.di.providers.api.v3

import com.privovik.squire.data.features.appointments.api.AppointmentsV3Api
import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

internal class AppointmentsV3ApiProvider @Inject constructor(@FlagshipV3 private val retrofit: Retrofit) :
    Provider<AppointmentsV3Api> {

    /**
     * create() checks only that the type is a non-generic interface; each method's annotations are
     * parsed on its first call.
     */
    override fun get(): AppointmentsV3Api = retrofit.create(AppointmentsV3Api::class.java)
}
