package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import com.privovik.resources.Color
import com.privovik.resources.Image
import com.privovik.squireui.widgets.calendar.ClickableDay
import com.privovik.squireui.widgets.calendar.DayAutoTestInfoItem
import com.privovik.squireui.widgets.calendar.DayItem

/**
 * A day cell of the week calendar: background, text color and the today dot.
 */
data class WeekDayItem(
    val backgroundImage: Image?,
    val textColor: Color,
    val currentDayBackgroundImage: Image?,
    val autoTestInfoItem: DayAutoTestInfoItem,
) : DayItem, ClickableDay
