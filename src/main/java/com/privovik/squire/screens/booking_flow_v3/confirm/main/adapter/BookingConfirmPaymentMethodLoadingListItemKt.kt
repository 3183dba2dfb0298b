/*
 * Builds the adapter delegate for the loading row, which inflates its layout and runs a shimmer
 * effect only while the view is attached to the window.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import com.privovik.squire.databinding.ItemBookingConfirmPaymentMethodLoadingBinding
import com.privovik.squireui.list.SquireListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun bookingConfirmPaymentMethodLoadingDelegate() = adapterDelegateViewBinding<BookingConfirmPaymentMethodLoadingListItem,
        SquireListItem, ItemBookingConfirmPaymentMethodLoadingBinding>(
    viewBinding = { inflater, root ->
        ItemBookingConfirmPaymentMethodLoadingBinding
            .inflate(inflater, root, false)
    }
) {

    // Starting on attach and stopping on detach keeps the shimmer from running while the view is
    // off screen.
    onViewAttachedToWindow {
        binding.shimmer.startShimmer()
    }
    onViewDetachedFromWindow {
        binding.shimmer.stopShimmer()
    }
}
