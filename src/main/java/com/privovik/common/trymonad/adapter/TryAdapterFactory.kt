/*
 * Lets Retrofit service methods return Call<Try<X>>: the factory checks the declared return type
 * and hands back a TryCallAdapter whose response type is X. For any other type it returns null, so
 * Retrofit asks its other factories.
 */
package com.privovik.common.trymonad.adapter

import com.privovik.common.trymonad.Try
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Creates [TryCallAdapter] instances based on the return type being `Call<Try>`.
 */
class TryAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) {
            return null
        }
        if (returnType !is ParameterizedType) {
            return null
        }

        val observable = getParameterUpperBound(0, returnType)
        if (getRawType(observable) != Try::class.java) {
            return null
        }
        // A raw Try has no body type to convert, so Void is used.
        if (observable !is ParameterizedType) {
            return TryCallAdapter<Any>(Void::class.java)
        }
        val bodyType = getParameterUpperBound(0, observable)
        return TryCallAdapter<Any>(bodyType)
    }
}
