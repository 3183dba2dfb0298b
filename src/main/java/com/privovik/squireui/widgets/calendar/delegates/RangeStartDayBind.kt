/*
 * Styles a cell as the start of a range, mirroring the end bind but with the RIGHT custom
 * background; the drawable and color come from refs that RangeStartDayInit must fill first.
 */
package com.privovik.squireui.widgets.calendar.delegates

import android.graphics.drawable.Drawable
import com.privovik.squireui.widgets.DayCell
import com.kizitonwose.calendarview.model.CalendarDay as AddAnimationRunnable
import kotlin.jvm.internal.Ref

class RangeStartDayBind(
        private val  colorRef: Ref.IntRef,
        private val  drawableRef: Ref.ObjectRef<Drawable?>
    ) : (SquireViewContainer, AddAnimationRunnable, RangeStartDayItem) -> Unit {
        override fun invoke(container: SquireViewContainer, runnable: AddAnimationRunnable, item: RangeStartDayItem) {
            container.dayCell.customBackground = DayCell.Background.RIGHT
            // Every start cell bound through this binder receives the same Drawable instance held
            // in the shared ref.
            container.dayCell.setImageDrawable(drawableRef.element)
            container.dayText.setTextColor(colorRef.element)
        }
    }
