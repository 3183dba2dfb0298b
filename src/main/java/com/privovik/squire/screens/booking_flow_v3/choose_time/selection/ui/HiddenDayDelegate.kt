/*
 * Binds calendar day cells that show no image, only tinting the date text with one fixed color and
 * attaching the cell's auto-test info.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import com.privovik.resources.Color
import com.privovik.squireui.widgets.calendar.delegates.squireDayDelegate

internal fun hiddenDayDelegate(color: Color.ResColor) = squireDayDelegate<HiddenDayItem> {
    // Resolved once in init, then reused by every bind
    var textColor = 0

    init {
        textColor = color.toColorInt(this)
    }
    bind { _, item ->
        date.setTextColor(textColor)
        dayCell.applyAutoTestInfo(item.autoTestInfoItem)
    }
}
