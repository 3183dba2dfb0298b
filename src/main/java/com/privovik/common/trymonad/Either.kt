/*
 * Holds exactly one value, either a Left of type A or a Right of type B.
 */
package com.privovik.common.trymonad

sealed class Either<out A, out B> {
    data class Left<A>(val value: A) : Either<A, Nothing>()

    data class Right<B>(val value: B) : Either<Nothing, B>()
}
