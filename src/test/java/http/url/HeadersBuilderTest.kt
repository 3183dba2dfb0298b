/*
 * Checks HeadersBuilder. Adding a name again, in any letter case, drops the earlier entry and
 * appends the new one with its value trimmed. A tab inside a name throws IllegalArgumentException.
 */
package http.url

import org.junit.Assert.assertEquals
import org.junit.Test

class HeadersBuilderTest {
    @Test
    fun addingANameAgainReplacesItWhateverItsCaseAndMovesItLast() {
        val builder = HeadersBuilder()
        builder.addHeader("Accept", "text/plain")
        builder.addHeader("X-Id", "7")
        builder.addHeader("accept", "  application/json ")
        assertEquals(listOf("X-Id", "7", "accept", "application/json"), builder.namesAndValues.entries)
    }

    @Test(expected = IllegalArgumentException::class)
    fun controlCharacterInANameIsRejected() {
        HeadersBuilder().addHeader("X\tId", "7")
    }
}
