/*
 * Builds the adapter delegate for the shop-info loading placeholder row. The delegate inflates the
 * loading layout without attaching it to the parent, and ties the shimmer to window attach and
 * detach so that rows off screen stop animating.
 */
@file:JvmName("BookingConfirmShopInfoLoadingListItemKt")

package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import com.privovik.squire.databinding.ItemBookingConfirmShopInfoLoadingBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * There is no bind block, so every BookingConfirmShopInfoLoadingListItem shows the same
 * placeholder whatever it holds.
 */
fun bookingConfirmShopInfoLoadingListItemDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<BookingConfirmShopInfoLoadingListItem, Any, ItemBookingConfirmShopInfoLoadingBinding>(
        { inflater, root ->
            ItemBookingConfirmShopInfoLoadingBinding.inflate(
                inflater,
                root,
                false
            )
        }
    ) {

        // The shimmer only animates while the row is attached
        onViewAttachedToWindow {
            binding.shimmer.startShimmer()
        }
        onViewDetachedFromWindow {
            binding.shimmer.stopShimmer()
        }

    }
