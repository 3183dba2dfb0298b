/*
 * Swallows every fling on the calendar: it halts any scroll in progress and returns true, which
 * tells RecyclerView the fling was handled, so no fling motion starts.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.CalendarView

class BookingChooseTimeDisableScrollFlingListener(val recyclerView: CalendarView) : RecyclerView.OnFlingListener() {
    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        recyclerView.stopScroll()
        return true
    }
}
