/*
 * Builds SpannableStrings from HTML-marked search text and tints its bold parts with textColor.
 * Until a caller sets textColor, black is used.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.search

import android.graphics.Color
import android.text.SpannableString
import androidx.annotation.ColorInt
import androidx.core.text.HtmlCompat
import com.privovik.squire.screens.booking_flow_v3.choose_location.search.adapter.tintBoldSpans
import javax.inject.Inject

class SpanHelper @Inject constructor() {

    /**
     * Holds a resolved color int, not a resource id, and is read on every toSpannable call.
     */
    @get:ColorInt
    var textColor: Int = Color.BLACK

    // Parses the HTML text and tints its bold spans with the current color.
    fun toSpannable(text: String): SpannableString {
        val span = HtmlCompat.fromHtml(
            text,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        return span.tintBoldSpans(textColor)
    }
}
