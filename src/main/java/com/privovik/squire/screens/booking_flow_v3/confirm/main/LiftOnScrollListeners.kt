/*
 * Custom lifting of the confirm sheet's app bar (the app bar's own lift-on-scroll is off): the bar is
 * lifted while the list can scroll back up, checked after each layout and each scroll of the list.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

class LiftOnLayoutChangeListener(
    private val appBarLayout: AppBarLayout,
    private val list: RecyclerView,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        appBarLayout.setLifted(list.canScrollVertically(-1))
    }
}

class LiftOnScrollListener(
    private val appBarLayout: AppBarLayout,
    private val list: RecyclerView,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        appBarLayout.setLifted(list.canScrollVertically(-1))
    }
}
