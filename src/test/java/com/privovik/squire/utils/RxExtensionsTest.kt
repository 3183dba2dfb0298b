/*
 * Checks two Observable extensions. await gives the first item as a Try, or the source's error as
 * a Failure. toFlow emits each item as a Try and ends with one Failure when the source errors.
 * Both are run inside runBlocking.
 */
package com.privovik.squire.utils

import com.privovik.common.trymonad.Try
import io.reactivex.Observable
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RxExtensionsTest {

    // Coroutines may hand back a copy of the error (stack-trace recovery), so errors compare by message.
    private fun Try<Int>.text() = when (this) {
        is Try.Success -> "value $value"
        is Try.Failure -> "error ${error.message}"
    }

    @Test
    fun firstItemOrErrorComesBackAsTry() = runBlocking {
        // just(1, 2) gives only its first item, 1; the second item never shows in the result.
        assertEquals("value 1", Observable.just(1, 2).await().text())
        assertEquals("error no fix", Observable.error<Int>(IllegalStateException("no fix")).await().text())
    }

    @Test
    fun flowCarriesItemsThenOneFailure() = runBlocking {
        // The error arrives as a last Failure item, so toList still completes instead of throwing.
        val items = Observable.just(1).concatWith(Observable.error(IllegalStateException("lost"))).toFlow().toList()
        assertEquals(listOf("value 1", "error lost"), items.map { it.text() })
    }
}
