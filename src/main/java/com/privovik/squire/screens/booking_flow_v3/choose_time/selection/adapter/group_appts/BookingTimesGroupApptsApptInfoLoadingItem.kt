/*
 * Builds the adapter delegate for the loading placeholder of the appointment-info row. It binds no
 * item data and only drives the shimmer on the inflated root view.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.group_appts

import android.view.LayoutInflater
import com.privovik.squire.databinding.ItemBookingChooseTimeGroupApptsApptInfoLoadingBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun bookingChooseTimeGroupApptsApptInfoLoadingDelegate() =
    adapterDelegateViewBinding<BookingChooseTimeGroupApptsApptInfoLoadingItem, Any, ItemBookingChooseTimeGroupApptsApptInfoLoadingBinding>(
        { layoutInflater, parent ->
            ItemBookingChooseTimeGroupApptsApptInfoLoadingBinding.inflate(layoutInflater, parent, false)
        },
        { item, _, _ -> item is BookingChooseTimeGroupApptsApptInfoLoadingItem },
        block = {
            onViewRecycled { binding.root.stopShimmer() }
            onViewAttachedToWindow { binding.root.startShimmer() }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) })
