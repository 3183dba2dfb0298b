package com.privovik.squire.utils

import com.privovik.common.trymonad.Try
import io.reactivex.Observable
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RxExtensionsTest {

    @Test
    fun firstItemOrErrorComesBackAsTry() = runBlocking {
        assertEquals(Try.Success(1), Observable.just(1, 2).await())
        val error = IllegalStateException("no fix")
        assertEquals(Try.Failure(error), Observable.error<Int>(error).await())
    }

    @Test
    fun flowCarriesItemsThenOneFailure() = runBlocking {
        val error = IllegalStateException("lost")
        val items = Observable.just(1).concatWith(Observable.error(error)).toFlow().toList()
        assertEquals(listOf(Try.Success(1), Try.Failure(error)), items)
    }
}
