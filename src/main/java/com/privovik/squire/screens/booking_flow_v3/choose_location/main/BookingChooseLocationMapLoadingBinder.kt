/*
 * Runs the map placeholder's shimmer only while the row is attached to the window. It stops the
 * shimmer on detach, so a map placeholder that is scrolled away or recycled stops animating.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import com.privovik.squire.databinding.ItemBookingChooseLocationMapLoadingBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object BookingChooseLocationMapLoadingBinder : (AdapterDelegateViewBindingViewHolder<BookingChooseLocationMapLoadingListItem, ItemBookingChooseLocationMapLoadingBinding>) -> Unit {
  override fun invoke(holder: AdapterDelegateViewBindingViewHolder<BookingChooseLocationMapLoadingListItem, ItemBookingChooseLocationMapLoadingBinding>) {
    holder.onViewAttachedToWindow {
      val binding = holder.binding
      binding.shimmer.startShimmer()
    }

    holder.onViewDetachedFromWindow {
      val binding = holder.binding
      binding.shimmer.stopShimmer()
    }
  }
}
