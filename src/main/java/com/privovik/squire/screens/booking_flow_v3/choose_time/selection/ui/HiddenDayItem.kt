/*
 * A non-clickable day model holding only auto-test info, unlike MonthDayItem and LabelArrowItem,
 * which implement ClickableDay.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import com.privovik.squireui.widgets.calendar.DayAutoTestInfoItem
import com.privovik.squireui.widgets.calendar.DayItem

data class HiddenDayItem(val autoTestInfoItem: DayAutoTestInfoItem) : DayItem
