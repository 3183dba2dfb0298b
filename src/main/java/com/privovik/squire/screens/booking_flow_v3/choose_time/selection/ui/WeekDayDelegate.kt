/*
 * Binds a clickable day cell of the week strip from a WeekDayItem: the cell's background image, the text colour,
 * the today dot under the date and the cell's auto-test info.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import com.privovik.squireui.widgets.calendar.delegates.squireDayDelegate

fun weekDayDelegate() = squireDayDelegate<WeekDayItem> {
    bind { _, item ->
        val context = itemView.context
        dayCell.setImageDrawable(item.backgroundImage?.toDrawable(context))
        date.setTextColor(item.textColor.toColorInt(context))
        date.setCompoundDrawablesWithIntrinsicBounds(null, null, null, item.currentDayBackgroundImage?.toDrawable(context))
        dayCell.applyAutoTestInfo(item.autoTestInfoItem)
    }
}
