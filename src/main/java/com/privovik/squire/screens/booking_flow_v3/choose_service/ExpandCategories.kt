package com.privovik.squire.screens.booking_flow_v3.choose_service

import android.view.View
import com.privovik.common.Point
import com.privovik.squireui.utils.awaitLayout
import com.privovik.squireui.widgets.SelectItemWidget

/**
 * Shows the touch-catching overlay, places the categories filter widget at [point] and expands it.
 * Suspends until the widget has been laid out before expanding it.
 *
 * @param point Position for the categories filter widget; the root's top-left point relative to
 * the window is subtracted from it.
 */
internal suspend fun BookingChooseServiceFragment.expandCategories(
    point: Point,
) {
    // The overlay is shown first so touches outside the filter reach its listener.
    binding.touchableView.visibility = View.VISIBLE
    binding.touchableView.setOnTouchListener(categoryFilterOutsideTouchListener)
    val animatableCategoriesFilterView = binding.animatableCategoriesFilterView
    val rootTopLeftPoint = rootTopLeftPointRelativeToWindow
    // Subtracting the root's window offset turns the window-relative point into root-local
    // coordinates.
    animatableCategoriesFilterView.x = (point.x - rootTopLeftPoint.x).toFloat()
    animatableCategoriesFilterView.y = (point.y - rootTopLeftPoint.y).toFloat()
    animatableCategoriesFilterView.visibility = View.VISIBLE
    // Waits for layout before expanding, so the expansion works from measured sizes.
    animatableCategoriesFilterView.awaitLayout()
    SelectItemWidget.expand(animatableCategoriesFilterView)
}
