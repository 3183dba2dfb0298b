/*
 * Builds the list adapter delegate that draws a payment method row with a title, an icon, an
 * optional edit button and a selection checkmark. Click listeners are set once per view holder,
 * while the bind block runs on every bind. A full bind redraws the whole row; a bind with payloads
 * compares the old and new item and only updates the checkmark.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import androidx.core.view.isVisible
import com.privovik.squire.databinding.ItemBookingConfirmPaymentMethodBinding
import com.privovik.squireui.list.ItemChange
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.utils.bindText
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun bookingConfirmPaymentMethodDelegate(
    onItemClick: (BookingConfirmPaymentMethodListItem) -> Unit,
    onEditClick: ((BookingConfirmPaymentMethodListItem) -> Unit)?
) = adapterDelegateViewBinding<BookingConfirmPaymentMethodListItem, SquireListItem,
        ItemBookingConfirmPaymentMethodBinding>(
    viewBinding = { inflater, root ->
        ItemBookingConfirmPaymentMethodBinding
            .inflate(inflater, root, false)
    }
) {

    // The listener reads item at click time, so it always reports whichever item is bound at that
    // moment.
    binding.root.setOnClickListener {
        onItemClick(item)
    }
    binding.root.clipToOutline = true

    // The edit listener is attached only when a callback is given; the button's visibility is set
    // separately from isEditable on each bind.
    if (onEditClick != null) {
        binding.edit.setOnClickListener { onEditClick(item) }
    }
    bind { payloads ->
        binding.root.isEnabled = item.isEnabled

        // Disabled items dim the icon and checkmark to 0.6 alpha; enabled ones stay fully opaque.
        binding.icon.alpha = when (item.isEnabled) {
            true -> 1f
            else -> 0.6f
        }
        binding.checkmark.alpha = when (item.isEnabled) {
            true -> 1f
            else -> 0.6f
        }
        binding.checkmark.setImageDrawable(item.checkmarkIcon.toDrawable(context))
        binding.edit.isVisible = item.isEditable
        // An empty payload list means a full rebind.
        if (payloads.isEmpty()) {
            binding.title.bindText(item.title.render(context))
            binding.icon.setImageDrawable(item.icon.toDrawable(context))
            binding.checkmark.isVisible = item.isSelected
        } else {
            // Partial update: only the selection state is animated
            val change = payloads.first() as ItemChange
            // Only the first payload is read, and it must be an ItemChange holding two items of
            // this type, or the casts throw.
            val changed = change.oldItem as BookingConfirmPaymentMethodListItem
            val new = change.newItem as BookingConfirmPaymentMethodListItem

            if (changed.isSelected != new.isSelected) {
                // For example, a newly selected row starts its checkmark at 0.8 scale and grows it
                // to 1; a deselected row hides it at once without animation.
                if (new.isSelected) {
                    binding.checkmark.scaleX = 0.8f
                    binding.checkmark.scaleY = 0.8f
                    binding.checkmark.isVisible = true
                    binding.checkmark.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .start()
                } else {
                    binding.checkmark.isVisible = false
                }
            }
        }
    }
}
