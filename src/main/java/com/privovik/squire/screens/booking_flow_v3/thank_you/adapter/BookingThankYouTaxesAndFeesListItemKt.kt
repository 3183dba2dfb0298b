/*
 * Builds the adapter delegate for the taxes and fees row: click listeners are set once when the
 * view holder is created, and each bind only refreshes the two value texts.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you.adapter

import com.privovik.squire.databinding.ItemBookingThankYouTaxesAndFeesBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun bookingThankYouTaxesAndFeesDelegate(onClick: (Any) -> Unit) = adapterDelegateViewBinding<BookingThankYouTaxesAndFeesListItem, Any, ItemBookingThankYouTaxesAndFeesBinding> (
    { inflater, root -> ItemBookingThankYouTaxesAndFeesBinding.inflate(inflater, root, false) },
) {
    // One TaxesAndFeesClickListener instance serves both the minimized text and its chevron, so a
    // tap on either is handled the same way.
    TaxesAndFeesClickListener(this, 2).let { clickListener->
        binding.minimizedTextView.setOnClickListener(clickListener)
        binding.minimizedChevronIcon.setOnClickListener(clickListener)

        // The fees label and the info icon each get their own listener, built with the same
        // onClick but a different integer argument.
        binding.feesLabelText.setOnClickListener(ThankYouItemClickListener(onClick, this, 1))
        binding.feesInfoIcon.setOnClickListener(ThankYouItemClickListener(onClick, this, 2))
    }

    bind {
        binding.taxesValueText.text = item.taxesText.render(context)
        binding.feesValueText.text = item.feesText.render(context)
    }
}
