/*
 * Span that draws a currency symbol at its own font size with its top aligned to the top of the
 * digits. The draw and measure callbacks apply the same shift and size, so layout and rendering
 * agree.
 */
package com.privovik.common

import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CurrencySpan(
    private val currencyFontSize: Int,
    private val symbol: String
) : MetricAffectingSpan() {

    private val measurePaint = Paint().apply {
        textSize = currencyFontSize.toFloat()
    }

    private val zeroBounds = Rect()
    private val symbolBounds = Rect()

    // Shifts the baseline so the top of the symbol lines up with the top of the digits
    override fun updateDrawState(tp: TextPaint) {
        // Only the first character of symbol is measured, so symbol must be non-empty.
        measurePaint.getTextBounds(symbol, 0, 1, symbolBounds)
        tp.getTextBounds("0", 0, 1, zeroBounds)
        // zeroBounds is measured before the text size changes, so it uses the surrounding font; a
        // digit top of -30 and a symbol top of -20 give a shift of -10, which raises the symbol.
        tp.baselineShift += zeroBounds.top - symbolBounds.top
        tp.textSize = currencyFontSize.toFloat()
    }

    override fun updateMeasureState(tp: TextPaint) {
        measurePaint.getTextBounds(symbol, 0, 1, symbolBounds)
        tp.getTextBounds("0", 0, 1, zeroBounds)
        tp.baselineShift += zeroBounds.top - symbolBounds.top
        tp.textSize = currencyFontSize.toFloat()
    }
}
