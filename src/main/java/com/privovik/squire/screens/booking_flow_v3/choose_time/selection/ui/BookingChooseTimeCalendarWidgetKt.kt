/*
 * Searches a view hierarchy depth-first, in child order, for the first CalendarView. It descends
 * into nested groups and returns null when no CalendarView is found anywhere below.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import android.view.ViewGroup
import androidx.core.view.forEach
import com.kizitonwose.calendarview.CalendarView

fun ViewGroup.findCalendarView(): CalendarView? {
    forEach {
        if (it is CalendarView) {
            return it
        }

        if (it is ViewGroup) {
            val calendarView = it.findCalendarView()
            if (calendarView != null) {
                return calendarView
            }
        }
    }
    return null
}
