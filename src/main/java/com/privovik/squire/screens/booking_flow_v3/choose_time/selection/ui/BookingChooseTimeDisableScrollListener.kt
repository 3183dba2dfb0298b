/*
 * Calls stopScroll on every scroll state change, so motion is halted as soon as scrolling starts
 * or settles.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import androidx.recyclerview.widget.RecyclerView

class BookingChooseTimeDisableScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        recyclerView.stopScroll()
    }
}
