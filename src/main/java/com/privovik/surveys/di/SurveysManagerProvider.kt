/*
 * Builds SurveysManager for injection, since its constructor is internal. Toothpick creates this
 * provider with four dependencies, and get() hands the API and user info provider to the manager
 * together with a Moshi-backed cache over the preferences.
 */
package com.privovik.surveys.di

import android.content.SharedPreferences
import com.privovik.surveys.data.api.SurveysApi
import com.privovik.surveys.manager.SurveysManager
import com.privovik.surveys.manager.cache.SharedPrefSurveysCache
import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Provider

class SurveysManagerProvider @Inject internal constructor(
    private val api: SurveysApi,
    private val moshi: Moshi,
    private val sharedPreferences: SharedPreferences,
    private val userInfoProvider: SurveysManager.SurveysUserInfoProvider,
) : Provider<SurveysManager> {

    /**
     * Each call makes a new manager and a new cache over the same preferences object.
     */
    override fun get(): SurveysManager =
        SurveysManager(api, SharedPrefSurveysCache(moshi, sharedPreferences), userInfoProvider)
}
