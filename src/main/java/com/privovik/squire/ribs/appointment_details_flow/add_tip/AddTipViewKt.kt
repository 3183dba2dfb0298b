/*
 * Reads a TextView's text, keeps only its digits and returns them as a Long, so "$1,250" gives
 * 1250. Blank or overflowing input gives 0.
 */
@file:JvmName("AddTipViewKt")

package com.privovik.squire.ribs.appointment_details_flow.add_tip

import android.widget.TextView

fun parseTipAmount(textView: TextView): Long {
    textView.text.toString().let { amount ->
        return Regex("\\D").replace(amount, "").let {
            if (it.isBlank()) "0" else it
        }.let { clearedValue ->
            clearedValue.toLongOrNull()
        } ?: 0
    }
}
