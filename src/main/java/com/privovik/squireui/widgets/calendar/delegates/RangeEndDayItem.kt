/*
 * Singleton marker for the range-end day type, clickable like the other day types.
 */
package com.privovik.squireui.widgets.calendar.delegates

import com.privovik.squireui.widgets.calendar.ClickableDay
import com.privovik.squireui.widgets.calendar.DayItem

object RangeEndDayItem : DayItem, ClickableDay
