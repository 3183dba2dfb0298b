/*
 * Supplies UsersApi from the @FlagshipV3 Retrofit.
 */
package com.privovik.squire.data.network.di.providers.api.v3

import com.privovik.squire.data.features.users.UsersApi
import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

internal class UsersApiProvider @Inject constructor(@FlagshipV3 private val retrofit: Retrofit) :
    Provider<UsersApi> {

    override fun get(): UsersApi = retrofit.create(UsersApi::class.java)
}
