/*
 * Supplies four adapter delegates for one list of AdapterItem: an "any barber" card, a per-barber
 * cell, and a shimmer placeholder for each of them. Each delegate inflates its own view binding
 * and sets click listeners once, when the view holder is created. Its bind block then copies the
 * current item's fields into the views.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection

import androidx.core.view.isVisible
import com.privovik.common.utils.context
import com.privovik.squire.databinding.ItemBookingChooseBarberAnyBinding
import com.privovik.squire.databinding.ItemBookingChooseBarberAnyLoadingBinding
import com.privovik.squire.databinding.ItemBookingChooseBarberCellBinding
import com.privovik.squire.databinding.ItemBookingChooseBarberCellLoadingBinding
import com.privovik.squireui.images.SquireAvatarView
import com.privovik.squireui.list.SquireListItem as AdapterItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun bookingChooseBarberAny(onClick: () -> Unit) =
    adapterDelegateViewBinding<BookingChooseBarberAnyListItem, AdapterItem, ItemBookingChooseBarberAnyBinding>(
        { inflater, root -> ItemBookingChooseBarberAnyBinding.inflate(inflater, root, false) }
    ) {
        // The callback takes no item, so every "any" row reports the same click whatever it holds.
        binding.root.setOnClickListener { onClick() }
        bind {
            binding.card.isSelected = item.selected
        }
    }

internal fun bookingChooseBarberAnyLoading() =
    adapterDelegateViewBinding<BookingChooseBarberAnyLoadingListItem, AdapterItem, ItemBookingChooseBarberAnyLoadingBinding>(
        { inflater, root -> ItemBookingChooseBarberAnyLoadingBinding.inflate(inflater, root, false) }
    ) {
        // The shimmer runs only while the placeholder is attached and stops on detach, so
        // placeholders that are scrolled away or recycled stop animating.
        onViewAttachedToWindow { binding.shimmer.startShimmer() }
        onViewDetachedFromWindow { binding.shimmer.stopShimmer() }
    }

internal fun bookingChooseBarberCell(
    onSelect: (BookingChooseBarberCellListItem) -> Unit,
    onInfo: (BookingChooseBarberCellListItem) -> Unit
) = adapterDelegateViewBinding<BookingChooseBarberCellListItem, AdapterItem, ItemBookingChooseBarberCellBinding>(
    { inflater, root -> ItemBookingChooseBarberCellBinding.inflate(inflater, root, false) }
) {
    // These listeners are set once per holder, but `item` is read when the click happens, so they
    // pass whichever item is bound at that moment.
    binding.card.setOnClickListener { onSelect(item) }
    binding.barberInfo.setOnClickListener { onInfo(item) }
    bind {
        binding.card.isSelected = item.selected
        binding.barberAvatar.state = SquireAvatarView.State.Load(item.barberNameInitials, item.barberPhotoUrl)
        binding.barberName.text = item.barberName.render(context)
        binding.textAvailability.text = item.barberAvailability.render(binding.context)
        val lockedImage = item.lockedImage
        // Passing null clears any lock image left from an earlier item bound to this recycled
        // view.
        binding.lockState.setImageDrawable(lockedImage?.toDrawable(binding.context))
        binding.lockState.isVisible = lockedImage != null
        // For example, hasInstagram true and selected true hides the button. It shows only for an
        // unselected barber who has Instagram.
        binding.barberInfo.isVisible = item.hasInstagram && !item.selected
    }
}

internal fun bookingChooseBarberCellLoading() =
    adapterDelegateViewBinding<BookingChooseBarberCellLoadingListItem, AdapterItem, ItemBookingChooseBarberCellLoadingBinding>(
        { inflater, root -> ItemBookingChooseBarberCellLoadingBinding.inflate(inflater, root, false) }
    ) {
        // This works the same as the "any" placeholder: shimmer runs only while attached.
        onViewAttachedToWindow { binding.shimmer.startShimmer() }
        onViewDetachedFromWindow { binding.shimmer.stopShimmer() }
    }
