/*
 * Lets through only edits that leave a money amount: digits, at most one decimal separator (dot or
 * comma) and at most two digits after it; maxIntegerDigits caps the digits before the separator.
 */
package com.privovik.squireui.utils

import android.text.InputFilter
import android.text.Spanned

public class MoneyInputFilter(private val maxIntegerDigits: Int = Int.MAX_VALUE) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        val separator = result.indexOfFirst { it == '.' || it == ',' }
        val integerPart = if (separator < 0) result else result.substring(0, separator)
        val fractionPart = if (separator < 0) "" else result.substring(separator + 1)
        val valid = integerPart.all { it.isDigit() } &&
            fractionPart.all { it.isDigit() } &&
            integerPart.length <= maxIntegerDigits &&
            fractionPart.length <= 2
        // null keeps the edit; an empty string drops it.
        return if (valid) null else ""
    }
}
