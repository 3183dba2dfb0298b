/*
 * Builds the list adapter delegate that shows a BookingThankYouPaymentMethodListItem, filling the
 * title, icon and optional status label each time a row is bound.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you.adapter

import android.view.View
import com.privovik.squire.databinding.ItemBookingThankYouPaymentMethodBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun bookingThankYouPaymentMethodDelegate() = adapterDelegateViewBinding<BookingThankYouPaymentMethodListItem, Any, ItemBookingThankYouPaymentMethodBinding> (
    { inflater, root -> ItemBookingThankYouPaymentMethodBinding.inflate(inflater, root, false) },
) {
    bind {
        binding.title.text = item.title.render(context)
        binding.icon.setImageDrawable(item.icon.toDrawable(context))
        item.statusLabel?.applyTo(binding.status)
        // Hiding the status view when the item has no label keeps a recycled row from still
        // showing a status bound for an earlier item.
        binding.status.visibility = if (item.statusLabel != null) View.VISIBLE else View.GONE
    }
}
