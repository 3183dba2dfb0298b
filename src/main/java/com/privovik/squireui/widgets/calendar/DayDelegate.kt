/*
 * Abstract handler for one kind of DayItem: matches selects it, init prepares it with a Context,
 * and bind fills the container.
 */
package com.privovik.squireui.widgets.calendar

import android.content.Context
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.ViewContainer

abstract class DayDelegate<in T : DayItem, V : ViewContainer> {

    abstract fun matches(item: DayItem): Boolean

    abstract fun init(context: Context)

    abstract fun bind(holder: V, day: CalendarDay, item: DayItem)
}
