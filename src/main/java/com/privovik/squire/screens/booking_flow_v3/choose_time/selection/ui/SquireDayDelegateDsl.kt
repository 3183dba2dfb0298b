/*
 * The day delegates of this screen are written as `init { }` (once, with the context) and `bind { day, item -> }`
 * blocks that read the cell's date text as `date` and its view as `itemView`: these set squireui's
 * SquireDelegateBinder blocks and read SquireViewContainer's views.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.kizitonwose.calendarview.model.CalendarDay
import com.privovik.squireui.widgets.calendar.DayItem
import com.privovik.squireui.widgets.calendar.delegates.SquireDelegateBinder
import com.privovik.squireui.widgets.calendar.delegates.SquireViewContainer

internal fun <T : DayItem> SquireDelegateBinder<T>.init(block: Context.() -> Unit) {
    initBlock = block
}

internal fun <T : DayItem> SquireDelegateBinder<T>.bind(block: SquireViewContainer.(CalendarDay, T) -> Unit) {
    bindBlock = block
}

internal val SquireViewContainer.date: TextView
    get() = dayText

internal val SquireViewContainer.itemView: View
    get() = view
