/*
 * Tells Retrofit which body type to convert and wraps each created call in a TryCall.
 */
package com.privovik.common.trymonad.adapter

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

internal class TryCallAdapter<R>(private val responseType: Type) : CallAdapter<R, TryCall<R>> {
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): TryCall<R> = TryCall(call)
}
