/*
 * Bridges from RxJava streams into coroutines (the first item awaited as a Try, every item as a
 * Flow of Try) and click throttling for view streams.
 */
package com.privovik.squire.utils

import com.privovik.common.trymonad.Try
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.awaitFirst
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException

/**
 * The stream's first item as a Success, or its error (an empty stream's too) as a Failure.
 */
suspend fun <T : Any> Observable<T>.awaitTry(): Try<T> =
    try {
        Try.Success(awaitFirst())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Try.Failure(e)
    }

/** [awaitTry] under the name the map screen calls. */
suspend fun <T : Any> Observable<T>.awaitResult(): Try<T> = awaitTry()

/** [awaitTry] under the name the home locations call. */
suspend fun <T : Any> Observable<T>.await(): Try<T> = awaitTry()

/**
 * Every item as a Success; an error ends the flow with one Failure.
 */
fun <T : Any> Observable<T>.toFlow(): Flow<Try<T>> =
    asFlow().map<T, Try<T>> { Try.Success(it) }.catch { emit(Try.Failure(it)) }

/**
 * Lets the first item through and drops the ones that follow within [millis].
 */
fun <T : Any> Observable<T>.throttle(millis: Long): Observable<T> =
    throttleFirst(millis, TimeUnit.MILLISECONDS)

/** [throttle] for a view's click stream. */
fun <T : Any> Observable<T>.throttleClicks(millis: Long): Observable<T> = throttle(millis)
