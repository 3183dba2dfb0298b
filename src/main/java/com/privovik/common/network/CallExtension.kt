/*
 * Executes a Retrofit call synchronously and returns its Try body. The refresh-token variant puts
 * a predicate into the shared TryCall.errorPredicates map for the length of that call.
 */
package com.privovik.common.network

import com.privovik.common.trymonad.Try
import com.privovik.common.trymonad.adapter.TryCall
import com.privovik.common.network.authenticator.RefreshTokenErrorPredicate as RefreshToken
import retrofit2.Call
import java.io.IOException

@Throws(IOException::class)
fun <T> Call<out Try<T>>.toTry(): Try<T> {
    // A null body becomes a Failure whose message names the request URL.
    return execute().body() ?: Try.Failure(
        SquireException.UnexpectedException(
            cause = IllegalStateException("no result for: ${request().url}")
        )
    )
}

@Throws(IOException::class)
fun <T> Call<out Try<T>>.callWithRefreshToken(token: RefreshToken): Try<T> {
    var result: Try<T>

    // registered only while this synchronous call runs
    TryCall.errorPredicates["RefreshToken"] = token

    try {
        result = toTry()
    }
    finally {
        // This runs even when toTry throws, so the entry never outlives the call.
        TryCall.errorPredicates.remove("RefreshToken")
    }

    return result
}
