/*
 * Call factory for the token refresh call: each request goes out through the Retrofit's own call
 * factory with "JWT <token>" of the token read at call time, like AuthorizationInterceptor adds to
 * the other calls.
 */
package com.privovik.squire.data.network.di.providers

import okhttp3.Call
import okhttp3.Request
import retrofit2.Retrofit

class AuthorizedCallFactory(
    private val token: () -> String?,
    private val retrofit: Retrofit
) : Call.Factory {

    override fun newCall(request: Request): Call {
        val authorized = token()?.let { request.newBuilder().header("Authorization", "JWT $it").build() } ?: request
        return retrofit.callFactory().newCall(authorized)
    }
}
