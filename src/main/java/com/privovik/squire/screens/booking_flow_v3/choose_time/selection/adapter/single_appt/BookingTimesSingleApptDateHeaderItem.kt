/*
 * Builds a RecyclerView adapter delegate that inflates the single-appointment date header through
 * view binding. On bind, the date and description are handled separately: a present text is
 * rendered with the root view's context and its shimmer is stopped, while a null text leaves the
 * shimmer running as a loading placeholder. Recycling stops both shimmers.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.single_appt

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privovik.squire.databinding.ItemBookingChooseTimeSingleApptDateHeaderBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun bookingChooseTimeSingleApptDateHeaderDelegate() = adapterDelegateViewBinding<BookingChooseTimeSingleApptDateHeaderItem, Any, ItemBookingChooseTimeSingleApptDateHeaderBinding>(
    { layoutInflater: LayoutInflater, parent: ViewGroup ->
        ItemBookingChooseTimeSingleApptDateHeaderBinding.inflate(
            layoutInflater, parent, false
        )
    },
    { item, _, _ -> item is BookingChooseTimeSingleApptDateHeaderItem },
    block = {
        onViewRecycled {
            binding.dateShimmer.stopShimmer()
            binding.descriptionShimmer.stopShimmer()
        }

        bind { _ ->
            val item = item
            with(binding) {
                val context = root.context

                // A missing text keeps its shimmer placeholder running
                if (item.dateText == null) {
                    dateShimmer.startShimmer()
                } else {
                    date.text = item.dateText?.render(context)
                    dateShimmer.stopShimmer()
                }

                if (item.descriptionText == null) {
                    descriptionShimmer.startShimmer()
                } else {
                    descriptionShimmer.stopShimmer()
                    description.text = item.descriptionText?.render(context)
                }
            }
        }
    },
    layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
)
