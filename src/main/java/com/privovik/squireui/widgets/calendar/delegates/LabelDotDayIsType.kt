/*
 * Type test that picks which DayItem values the label-dot delegate handles: only LabelDotDayItem
 * instances.
 */
package com.privovik.squireui.widgets.calendar.delegates

import com.privovik.squireui.widgets.calendar.DayItem

object LabelDotDayIsType : (DayItem) -> Boolean {
  override fun invoke(item: DayItem): Boolean = item is LabelDotDayItem
}
