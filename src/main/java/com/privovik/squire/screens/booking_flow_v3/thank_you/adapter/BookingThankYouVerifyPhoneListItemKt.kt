/*
 * Builds an adapter delegate that shows a BookingThankYouVerifyPhoneListItem as an inflated
 * verify-phone card. The click callback is wired once per view holder, and the card text is
 * rebuilt on every bind from the item's phoneEnding.
 */
@file:JvmName("BookingThankYouVerifyPhoneListItemKt")

package com.privovik.squire.screens.booking_flow_v3.thank_you.adapter

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.squire.databinding.ItemBookingThankYouVerifyPhoneBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun bookingThankYouVerifyPhoneListItemDelegate(clickAction: () -> Unit)
        = adapterDelegateViewBinding<BookingThankYouVerifyPhoneListItem, Any, ItemBookingThankYouVerifyPhoneBinding>(
    { inflater, root ->
        ItemBookingThankYouVerifyPhoneBinding.inflate(inflater, root, false)
    }
) {
    // The listener is set when the view holder is created, not in bind. It therefore never
    // captures a particular item, and every card runs the same clickAction.
    binding.verifyPhoneCardSendButton.setOnClickListener {
        clickAction()
    }

    bind {
        // phoneEnding is the only format argument of the string resource. It is rendered here
        // against the view's context.
        binding.verifyPhoneCardText.text = Text.ResText(R.string.thank_you_verify_phone_card_text, listOf(item.phoneEnding)).render(context)
    }
}
