/*
 * Singleton marker for the range-middle day type, also clickable.
 */
package com.privovik.squireui.widgets.calendar.delegates

import com.privovik.squireui.widgets.calendar.ClickableDay
import com.privovik.squireui.widgets.calendar.DayItem

object RangeMiddleDayItem : DayItem, ClickableDay
