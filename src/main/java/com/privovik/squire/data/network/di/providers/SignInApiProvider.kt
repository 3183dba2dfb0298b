/*
 * Supplies SignInApi by having the unqualified Retrofit binding generate a proxy implementation of
 * the interface.
 */
package com.privovik.squire.data.network.di.providers

import com.privovik.squire.data.network.apis.SignInApi
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

internal class SignInApiProvider @Inject constructor(private val retrofit: Retrofit) : Provider<SignInApi> {

    override fun get(): SignInApi = retrofit.create(SignInApi::class.java)
}
