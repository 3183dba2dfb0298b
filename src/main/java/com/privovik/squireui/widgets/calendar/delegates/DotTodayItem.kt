/*
 * Holds the selection flag that DotTodayDelegate reads to pick the text color and background.
 */
package com.privovik.squireui.widgets.calendar.delegates

import com.privovik.squireui.widgets.calendar.ClickableDay
import com.privovik.squireui.widgets.calendar.DayItem

data class DotTodayItem(
    val isSelected: Boolean
) : DayItem, ClickableDay
