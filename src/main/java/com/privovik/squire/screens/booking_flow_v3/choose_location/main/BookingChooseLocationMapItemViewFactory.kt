/*
 * Inflates the map row without attaching it: the parent supplies layout params, and RecyclerView
 * adds the view itself when it lays out the row.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privovik.squire.databinding.ItemBookingChooseLocationMapBinding

internal object BookingChooseLocationMapItemViewFactory : (LayoutInflater, ViewGroup) -> ItemBookingChooseLocationMapBinding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemBookingChooseLocationMapBinding {
    return ItemBookingChooseLocationMapBinding.inflate(
      inflater, parent, false
    )
  }
}
