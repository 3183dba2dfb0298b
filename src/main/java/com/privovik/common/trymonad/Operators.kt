package com.privovik.common.trymonad

/**
 * Extension function to get the value of a Try object in case of success,
 * or throw the error if it's a failure.
 *
 * @return the value of the Try object if it's a success.
 *
 * @throws error if the Try object is a failure.
 */
fun <T> Try<T>.getOrThrow(): T =
    when (this) {
        is Try.Success -> value
        is Try.Failure -> throw error
    }

inline fun <T, R> Try<T>.match(onSuccess: (T) -> R, onFailure: (Throwable) -> R): R =
    when (this) {
        is Try.Success -> onSuccess(value)
        is Try.Failure -> onFailure(error)
    }
