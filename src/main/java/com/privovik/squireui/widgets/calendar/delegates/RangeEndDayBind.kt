/*
 * Styles a cell as the end of a selected range: LEFT custom background, the
 * background_selected_date drawable as the cell image and the system primary text color, all read
 * from refs that RangeEndDayInit fills.
 */
package com.privovik.squireui.widgets.calendar.delegates

import android.graphics.drawable.Drawable
import com.privovik.squireui.widgets.DayCell
import com.kizitonwose.calendarview.model.CalendarDay as AddAnimationRunnable
import kotlin.jvm.internal.Ref

class RangeEndDayBind(
  private val  colorRef: Ref.IntRef,
  private val  drawableRef: Ref.ObjectRef<Drawable?>
) : (SquireViewContainer, AddAnimationRunnable, RangeEndDayItem) -> Unit {
  override fun invoke(container: SquireViewContainer, runnable: AddAnimationRunnable, item: RangeEndDayItem) {
    container.dayCell.customBackground = DayCell.Background.LEFT
    container.dayCell.setImageDrawable(drawableRef.element)
    container.dayText.setTextColor(colorRef.element)
  }
}
