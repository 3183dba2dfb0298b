/*
 * Shows a loading placeholder for the calendar, and its shimmer runs only while the view is
 * attached to the window.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter

import com.privovik.squire.databinding.ItemBookingChooseTimeCalendarLoadingBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun bookingChooseTimeCalendarLoadingDelegate() =
    adapterDelegateViewBinding<BookingChooseTimeCalendarLoadingItem, Any, ItemBookingChooseTimeCalendarLoadingBinding>(
        { inflater, root -> ItemBookingChooseTimeCalendarLoadingBinding.inflate(inflater, root, false) }
    ) {
        // Starting on attach and stopping on detach keeps detached, recycled holders from
        // animating.
        onViewAttachedToWindow { binding.shimmer.startShimmer() }
        onViewDetachedFromWindow { binding.shimmer.stopShimmer() }
    }
