/*
 * After 13 distinct adds the key table has 32 slots, and adding a repeated value leaves size at
 * 13.
 */
package rx.internal

import org.junit.Assert.assertEquals
import org.junit.Test

class ObjectHashSetTest {
    @Test
    fun growsPastItsLoadFactorKeepingEachValueOnce() {
        val set = ObjectHashSet()
        (1..13).forEach { set.add("v$it") }
        set.add("v5")
        assertEquals(13, set.size)
        assertEquals(32, set.keys.size)
        assertEquals((1..13).map { "v$it" }.toSet(), set.keys.filterNotNull().toSet())
    }
}
