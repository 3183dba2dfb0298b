/*
 * Models a computation that ends either as Success with a value or as Failure with a Throwable.
 * Because the class is sealed, a when over its two subclasses needs no else branch, as getOrThrow
 * shows.
 */
package com.privovik.common.trymonad

/**
 * Represents a computation that can either succeed with a value of type [T],
 * or fail with a [Throwable].
 *
 * The [Try] class is similar to the [Either] class, but is more specialized
 * for computations that may fail. It has two subclasses: [Success] and [Failure].
 *
 * Here's an example of how to use [Try]:
 *
 * ```
 * val result: Try<Int> = try {
 *     Success(fetchData())
 * } catch (e: Throwable) {
 *     Failure(e)
 * }
 *
 * when (result) {
 *     is Success -> println(result.value)
 *     is Failure -> println(result.error)
 * }
 * ```
 *
 * In this example, the [fetchData] function is called to retrieve a value of type [Int].
 * If the function call succeeds, the result is wrapped in a [Success] object.
 * If the function call throws an exception, the exception is wrapped in a [Failure] object.
 *
 * The [when] statement is then used to pattern match on the [Try] object,
 * and the appropriate block of code is executed based on whether the computation succeeded or failed.
 *
 * @see Either
 */
sealed class Try<out T> {
    override fun toString(): String =
        when (this) {
            is Success -> "Success[value=$value]"
            is Failure -> "Failure[error=$error]"
        }

    /**
     * Equality and hashing come from the data class, so two Successes holding equal values compare
     * equal.
     */
    data class Success<T>(val value: T) : Try<T>()

    /**
     * Typed as Try<Nothing>, so through the covariant T a Failure can stand in for a Try of any
     * value type.
     */
    data class Failure(val error: Throwable) : Try<Nothing>()

    /**
     * A Success's value mapped by transform; a Failure stays as it is.
     */
    inline fun <R> map(transform: (T) -> R): Try<R> =
        when (this) {
            is Success -> Success(transform(value))
            is Failure -> this
        }

    /**
     * Runs action on a Success's value and gives this Try back.
     */
    inline fun onSuccess(action: (T) -> Unit): Try<T> {
        if (this is Success) action(value)
        return this
    }

    /**
     * Runs action on a Failure's error and gives this Try back.
     */
    inline fun onFailure(action: (Throwable) -> Unit): Try<T> {
        if (this is Failure) action(error)
        return this
    }
}
