/*
 * Stand-in for kizitonwose CalendarView 1.x's layout manager (com.kizitonwose.calendarview.ui.CalendarLayoutManager;
 * not served): a linear layout of month pages in the calendar's orientation.
 */
package com.kizitonwose.calendarview.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.kizitonwose.calendarview.CalendarView

open class CalendarLayoutManager(private val calView: CalendarView, orientation: Int) :
    LinearLayoutManager(calView.context, orientation, false) {

    fun scrollToMonthPosition(position: Int) {
        scrollToPositionWithOffset(position, 0)
    }
}
