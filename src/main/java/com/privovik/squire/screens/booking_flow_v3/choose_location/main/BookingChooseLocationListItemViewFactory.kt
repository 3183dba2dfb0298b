/*
 * Inflates the shop row with attachToParent false. The parent supplies layout params, and
 * RecyclerView attaches the view itself when it lays out the row.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privovik.squire.databinding.ItemBookingChooseLocationBinding

internal object BookingChooseLocationListItemViewFactory : (LayoutInflater, ViewGroup) -> ItemBookingChooseLocationBinding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemBookingChooseLocationBinding {
    return ItemBookingChooseLocationBinding.inflate(
      inflater, parent, false
    )
  }
}
