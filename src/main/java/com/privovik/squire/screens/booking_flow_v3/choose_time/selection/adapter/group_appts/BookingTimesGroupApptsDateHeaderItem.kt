/*
 * Builds the adapter delegate for the group-appointment date header, which shimmers while its item
 * has no date text and shows the rendered text once it has one.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.group_appts

import com.privovik.squire.databinding.ItemBookingChooseTimeGroupApptsDateHeaderBinding
import com.privovik.squireui.list.SquireListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun bookingChooseTimeGroupApptsDateHeaderDelegate() = adapterDelegateViewBinding<BookingChooseTimeGroupApptsDateHeaderItem, SquireListItem, ItemBookingChooseTimeGroupApptsDateHeaderBinding>(
    { inflater, root -> ItemBookingChooseTimeGroupApptsDateHeaderBinding.inflate(inflater, root, false) }
) {

    // Stops the shimmer when the row is recycled so the animation does not keep running on a view
    // that is leaving the list.
    onViewRecycled {
        binding.shimmer.stopShimmer()
    }

    bind {
        // No date yet: keep the header shimmering until it is known
        if (item.dateText == null) binding.shimmer.startShimmer()
        else {
            binding.date.text = item.dateText?.render(context)

            binding.shimmer.stopShimmer()
        }
    }
}
