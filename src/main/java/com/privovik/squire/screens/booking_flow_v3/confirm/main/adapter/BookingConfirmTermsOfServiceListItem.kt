/*
 * Defines the terms-of-service row model and its adapter delegate. The model holds a fixed id,
 * decorations that can be replaced, and an isEnabled flag that defaults to true. The delegate
 * inflates the terms layout and sets link handling once per view holder. On each bind it copies
 * isEnabled onto the root view.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations
import android.text.method.LinkMovementMethod
import com.privovik.squire.databinding.ItemBookingConfirmTosBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class BookingConfirmTermsOfServiceListItem(
    id: String,
    val isEnabled: Boolean = true,
    decorations: List<Decoration>
): SquireUniqueListItem(), HasDecorations {

    private val itemId = id
    private var itemDecorations: List<Decoration> = decorations

    override var decorations: List<Decoration>
        get() = itemDecorations
        set(decorations) {
            itemDecorations = decorations
        }

    override val id: String get() = itemId
}

fun bookingConfirmTermsOfServiceDelegate(): AdapterDelegate<List<Any>> {
    return adapterDelegateViewBinding<BookingConfirmTermsOfServiceListItem, Any, ItemBookingConfirmTosBinding>(
        { layoutInflater, parent ->
            ItemBookingConfirmTosBinding.inflate(layoutInflater, parent, false)
        }
    ) {
        // Lets the links inside the terms text be clicked
        binding.root.movementMethod = LinkMovementMethod.getInstance()
        bind {

            // This is set on every bind because view holders are reused. Without it, a recycled
            // row could keep the enabled state of an earlier item.
            binding.root.isEnabled = item.isEnabled

        }
    }
}
