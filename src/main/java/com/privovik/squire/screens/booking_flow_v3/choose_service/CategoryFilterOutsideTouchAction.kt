/*
 * Returns a callback that hides the categories filter and its touch-catching overlay.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import android.view.View

private fun BookingChooseServiceFragment.categoryFilterOutsideTouchAction(): () -> Unit = {
    binding.animatableCategoriesFilterView.visibility = View.GONE
    binding.touchableView.visibility = View.GONE
}
