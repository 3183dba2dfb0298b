/*
 * Selects the range-start delegate; RangeStartDayItem is an object, so only that instance matches.
 */
package com.privovik.squireui.widgets.calendar.delegates

import com.privovik.squireui.widgets.calendar.DayItem

object RangeStartDayIsType : (DayItem) -> Boolean {
  override fun invoke(p1: DayItem): Boolean = p1 is RangeStartDayItem
}
