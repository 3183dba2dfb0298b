/*
 * Animates the list loading placeholder only while it is on screen. The shimmer starts when the
 * row is attached to the window and stops when it is detached, so rows that are off screen or
 * recycled stop animating.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import com.privovik.squire.databinding.ItemBookingChooseLocationLoadingBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object BookingChooseLocationLoadingBinder : (AdapterDelegateViewBindingViewHolder<BookingChooseLocationLoadingListItem, ItemBookingChooseLocationLoadingBinding>) -> Unit {
  override fun invoke(holder: AdapterDelegateViewBindingViewHolder<BookingChooseLocationLoadingListItem, ItemBookingChooseLocationLoadingBinding>) {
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
