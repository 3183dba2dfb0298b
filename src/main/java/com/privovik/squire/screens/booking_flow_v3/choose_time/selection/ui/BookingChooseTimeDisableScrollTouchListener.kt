/*
 * Sees touches before the list handles them and stops the scroll once a drag is under way, but it
 * never intercepts, so child views still receive every touch.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class BookingChooseTimeDisableScrollTouchListener : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (rv.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            rv.stopScroll()
        }
        return false
    }
}
