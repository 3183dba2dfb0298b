/*
 * Inflates the map loading row with attachToParent false: the parent supplies layout params, and
 * RecyclerView attaches the view itself when it lays the row out.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privovik.squire.databinding.ItemBookingChooseLocationMapLoadingBinding

internal object BookingChooseLocationMapLoadingViewFactory : (LayoutInflater, ViewGroup) -> ItemBookingChooseLocationMapLoadingBinding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemBookingChooseLocationMapLoadingBinding {
    return ItemBookingChooseLocationMapLoadingBinding.inflate(
      inflater, parent, false
    )
  }
}
