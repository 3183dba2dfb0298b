/*
 * Builds the delegate that draws a confirmation-code row in the shared left/right text layout. On
 * each bind it renders both texts and the right text's background with the holder's context.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you.adapter

import com.privovik.squireui.databinding.ComponentItemLeftRightTextsBinding
import com.privovik.squireui.list.SquireUniqueListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun bookingThankYouConfirmationCodeDelegate(onClick: () -> Unit) =
    adapterDelegateViewBinding<BookingThankYouConfirmationCodeListItem, SquireUniqueListItem, ComponentItemLeftRightTextsBinding>(
        { inflater, parent ->
            ComponentItemLeftRightTextsBinding.inflate(inflater, parent)
        },
        { item, _, _ -> item is BookingThankYouConfirmationCodeListItem }
    ) {
        // The listener is set once per holder, not per bind, so every row calls the same onClick
        // whichever item it shows.
        binding.rightText.setOnClickListener { onClick() }

        bind {
            binding.apply {
                leftText.text = item.left.render(context)
                rightText.text = item.right.render(context)
                rightText.background = item.rightBg.toDrawable(context)
            }
        }
    }
