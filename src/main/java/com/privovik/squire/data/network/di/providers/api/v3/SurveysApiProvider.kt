/*
 * Supplies SurveysApi from the @FlagshipV3 Retrofit.
 */
package com.privovik.squire.data.network.di.providers.api.v3

import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import com.privovik.surveys.data.api.SurveysApi
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

internal class SurveysApiProvider @Inject constructor(@FlagshipV3 private val retrofit: Retrofit)
    : Provider<SurveysApi> {

    /**
     * A new proxy is created on each call, backed by the same shared Retrofit configuration and
     * base URL.
     */
    override fun get(): SurveysApi {
        return retrofit.create(SurveysApi::class.java)
    }
}
