/*
 * Colours the text covered by each StyleSpan in a Spanned, such as bold match highlights.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.search.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

internal fun Spanned.tintBoldSpans(color: Int): SpannableString {
    // The copy leaves the receiver unchanged and can take new spans.
    val spannable = SpannableString(this)
    spannable.getSpans(0, spannable.length, StyleSpan::class.java)
        .forEach { span ->
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)

            // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge.
            spannable.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

    return spannable
}
