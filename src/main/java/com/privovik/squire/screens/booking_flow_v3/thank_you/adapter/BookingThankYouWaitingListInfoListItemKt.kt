/*
 * Builds an adapter delegate that inflates the waiting-list info card for
 * BookingThankYouWaitingListInfoListItem. On each bind it renders the item's three Text fields
 * into the barber, position-label and position-number views.
 */
@file:JvmName("BookingThankYouWaitingListInfoListItemKt")

package com.privovik.squire.screens.booking_flow_v3.thank_you.adapter

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.databinding.ItemBookingThankYouWaitingListInfoBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Takes no callbacks, so this card has no click handling.
 */
fun bookingThankYouWaitingListInfoListItemDelegate() = adapterDelegateViewBinding<BookingThankYouWaitingListInfoListItem, Any, ItemBookingThankYouWaitingListInfoBinding>(
    { inflater, root ->
        ItemBookingThankYouWaitingListInfoBinding.inflate(inflater, root, false)
    }
) {
    // Runs on every rebind, so a recycled view shows the current item's texts instead of those of
    // an earlier item.
    bind {
        binding.barberInfo.text = item.barberNameInfo.render(context)
        binding.positionInfo.text = item.currentPositionInfo.render(context)
        binding.positionNumber.text = item.currentPositionNumber.render(context)
    }
}
