/*
 * Renders Text values with the application context. A ColoredText over concatenated parts gives
 * one ForegroundColorSpan across the whole text, with the alpha applied to the colour. A
 * ResPluralText resolves its nested PlainText argument inside the plural string.
 */
package com.privovik.resources

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.test.core.app.ApplicationProvider
import com.privovik.SquireGreatestBrothersBarbershop.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun coloredTextSpansTheWholeTextWithItsColor() {
        // Alpha 0.5 over the full alpha 0xFF is expected as 0x80, with the RGB part 102030
        // unchanged.
        val text = Text.ColoredText(
            Color.AlphaColor(0.5f, Color.PlainColor(0xFF102030.toInt())),
            Text.ConcatenatedText(listOf(Text.PlainText("Fade "), Text.PlainText("cut")))
        )
        val rendered = text.render(context) as Spanned
        assertEquals("Fade cut", rendered.toString())
        // single() requires one span over the joined text, not one per part.
        val span = rendered.getSpans(0, rendered.length, ForegroundColorSpan::class.java).single()
        assertEquals(0x80102030.toInt(), span.foregroundColor)
        assertEquals(0, rendered.getSpanStart(span))
        assertEquals(rendered.length, rendered.getSpanEnd(span))
    }

    @Test
    fun pluralTextResolvesANestedTextArgument() {
        // Quantity 1 and the plain text argument both appear in the resolved sentence.
        val text = Text.ResPluralText(R.plurals.stripe_success_pane_has_connected_account_name, 1, listOf(Text.PlainText("Squire")))
        assertEquals("Your account was successfully linked to 1 and Squire through Stripe.", text.resolve(context))
    }
}
