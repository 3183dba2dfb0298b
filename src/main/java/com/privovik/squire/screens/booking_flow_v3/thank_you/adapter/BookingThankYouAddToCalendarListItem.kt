/*
 * Provides the list item and adapter delegate for the thank-you screen's add-to-calendar row. The
 * item carries only an id and decorations, and the delegate inflates the row's binding and passes
 * the id to onClick on a tap.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you.adapter

import com.privovik.squire.databinding.ItemBookingThankYouAddToCalendarBinding
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The "add to calendar" button row.
 */
data class BookingThankYouAddToCalendarListItem(
    override val id: String,
    override var decorations: List<Decoration> = emptyList(),
) : SquireUniqueListItem(), HasDecorations

/**
 * The click reports the row's id.
 */
fun bookingThankYouAddToCalendarListItem(onClick: (String) -> Unit) =
    adapterDelegateViewBinding<BookingThankYouAddToCalendarListItem, Any, ItemBookingThankYouAddToCalendarBinding>(
        { inflater, root -> ItemBookingThankYouAddToCalendarBinding.inflate(inflater, root, false) }
    ) {
        // item is read when the click happens, so a recycled row reports the id of the item bound
        // to it now.
        binding.root.setOnClickListener { onClick(item.id) }
    }
