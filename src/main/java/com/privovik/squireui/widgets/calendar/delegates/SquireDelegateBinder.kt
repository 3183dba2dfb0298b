/*
 * Holds a delegate's one-time Context setup step and its per-cell bind step. Both do nothing by
 * default.
 */
package com.privovik.squireui.widgets.calendar.delegates

import android.content.Context
import com.kizitonwose.calendarview.model.CalendarDay as AddAnimationRunnable
import com.privovik.squireui.widgets.calendar.DayItem

class SquireDelegateBinder<T : DayItem> {
    var initBlock: Context.() -> Unit = {}
    var bindBlock: SquireViewContainer.(AddAnimationRunnable, T) -> Unit = { _, _ -> }
}
