/*
 * Checks that TryCall.withErrorPredicate registers the predicate under its key only while the
 * block runs, and removes it even when the block throws.
 */
package com.privovik.common.trymonad.adapter

import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import java.util.function.Predicate

class TryCallErrorPredicateTest {

    @Test
    fun predicateIsRegisteredOnlyWhileTheCallRuns() {
        val predicate = Predicate<TryCall.HttpErrorInfo> { it.code == 422 }
        try {
            TryCall.withErrorPredicate("ApplyCodeEffect", predicate) {
                assertSame(predicate, TryCall.errorPredicates["ApplyCodeEffect"])
                throw IllegalStateException("call failed")
            }
        } catch (expected: IllegalStateException) {
        }
        assertFalse(TryCall.errorPredicates.containsKey("ApplyCodeEffect"))
    }
}
