/*
 * Stand-in for kizitonwose CalendarView 1.x's layout manager (com.kizitonwose.calendarview.ui.CalendarLayoutManager;
 * not served): a linear layout of month pages in the calendar's orientation.
 */
package com.kizitonwose.calendarview.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay

open class CalendarLayoutManager(val calView: CalendarView, orientation: Int) :
    LinearLayoutManager(calView.context, orientation, false) {

    fun scrollToMonthPosition(position: Int) {
        scrollToPositionWithOffset(position, 0)
    }

    companion object {
        /**
         * How far the day's cell lies inside its month page [itemView] along the scroll axis (0 when the page
         * does not show the day): what a smooth scroll to a day (calendar.CalendarScroller) takes off so that
         * the day, not its page, lands at the start.
         */
        @JvmStatic
        fun dayOffsetInMonth(manager: CalendarLayoutManager, day: CalendarDay, itemView: View): Int {
            val dayView = manager.calView.dayViewOf(itemView, day) ?: return 0
            val rect = Rect()
            dayView.getDrawingRect(rect)
            (itemView as ViewGroup).offsetDescendantRectToMyCoords(dayView, rect)
            return if (manager.orientation == RecyclerView.VERTICAL) rect.top else rect.left
        }
    }
}
