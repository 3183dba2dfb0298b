/*
 * Singleton marker for the range-start day type, clickable like the others.
 */
package com.privovik.squireui.widgets.calendar.delegates

import com.privovik.squireui.widgets.calendar.ClickableDay
import com.privovik.squireui.widgets.calendar.DayItem

object RangeStartDayItem : DayItem, ClickableDay
