/*
 * Builds the adapter delegate for the add-code row. The click listener is set once, when each view
 * holder is created, and forwards to onClick. bind runs for each item and only toggles the
 * button's visibility.
 */
@file:JvmName("BookingConfirmSummaryAddCodeListItemKt")

package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import android.view.View
import com.privovik.squire.databinding.ItemBookingConfirmSummaryAddCodeBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun bookingConfirmSummaryAddCodeDelegate(
    onClick: () -> Unit
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<BookingConfirmSummaryAddCodeListItem, Any, ItemBookingConfirmSummaryAddCodeBinding>(
        { inflater, root ->
            ItemBookingConfirmSummaryAddCodeBinding.inflate(
                inflater,
                root,
                false
            )
        }
    ) {

        binding.addCode.setOnClickListener { onClick() }

        bind {
            // INVISIBLE rather than GONE keeps the button's space, so the row keeps the same
            // height whether or not a code can be added.
            binding.addCode.visibility = if (item.showAddCode) View.VISIBLE else View.INVISIBLE
        }

    }
