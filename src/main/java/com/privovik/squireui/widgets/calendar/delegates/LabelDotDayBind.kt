/*
 * Applies the label-dot look to a day cell from the values LabelDotDayInit stored in the shared
 * refs, so every cell bound through one binder gets the same color and the same Drawable instance.
 */
package com.privovik.squireui.widgets.calendar.delegates

import android.graphics.drawable.Drawable
import com.kizitonwose.calendarview.model.CalendarDay as AddAnimationRunnable
import kotlin.jvm.internal.Ref

class LabelDotDayBind(
  private val  colorRef: Ref.IntRef,
  private val  drawableRef: Ref.ObjectRef<Drawable?>,
) : (SquireViewContainer, AddAnimationRunnable, LabelDotDayItem) -> Unit {
  override fun invoke(container: SquireViewContainer , runnable: AddAnimationRunnable, item: LabelDotDayItem) {
    // Only the bottom slot gets the dot, placing it below the day text; the start, top and end
    // slots are cleared to null.
    container.dayText.setCompoundDrawablesWithIntrinsicBounds(
      null,
      null,
      null,
      drawableRef.element
    )
    container.dayText.setTextColor(colorRef.element)
  }
}
