/*
 * Selects the range-end delegate; since RangeEndDayItem is an object, this matches just that
 * single instance.
 */
package com.privovik.squireui.widgets.calendar.delegates

import com.privovik.squireui.widgets.calendar.DayItem

object RangeEndDayIsType : (DayItem) -> Boolean {
  override fun invoke(p1: DayItem): Boolean = p1 is RangeEndDayItem
}
