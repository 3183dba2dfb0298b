/*
 * Selects the range-middle delegate; RangeMiddleDayItem is an object, so this matches only that
 * instance.
 */
package com.privovik.squireui.widgets.calendar.delegates

import com.privovik.squireui.widgets.calendar.DayItem

object RangeMiddleDayIsType : (DayItem) -> Boolean {
  override fun invoke(p1: DayItem): Boolean = p1 is RangeMiddleDayItem
}
