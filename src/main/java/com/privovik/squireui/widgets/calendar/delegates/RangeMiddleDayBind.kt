/*
 * Styles a cell inside a range with the FULL custom background and the label color from init;
 * unlike the start and end binds it sets no image drawable and leaves the cell's image untouched.
 */
package com.privovik.squireui.widgets.calendar.delegates

import com.privovik.squireui.widgets.DayCell
import com.kizitonwose.calendarview.model.CalendarDay as AddAnimationRunnable
import kotlin.jvm.internal.Ref

class RangeMiddleDayBind(private val  colorRef: Ref.IntRef) : (SquireViewContainer, AddAnimationRunnable, RangeMiddleDayItem) -> Unit {
  override fun invoke(container: SquireViewContainer, runnable: AddAnimationRunnable, item: RangeMiddleDayItem) {
    container.dayCell.customBackground = DayCell.Background.FULL
    container.dayText.setTextColor(colorRef.element)
  }
}
