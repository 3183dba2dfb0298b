/*
 * Places a map of one shop inside a list row, and builds the adapter delegate for location photo
 * cells. showLocationMap puts a BookingMapFragment into the row's container under the tag
 * "about_location_map", but only if no such fragment already holds that tag. The photo delegate
 * sets the shimmer container to the item's aspect ratio on each bind. It then runs
 * BookingAboutLocationPhotoRunnable either at once or after a posted layout pass.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.about

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.databinding.ItemBookingAboutLocationMapBinding
import com.privovik.squire.databinding.ItemBookingAboutLocationPhotoCellBinding
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMapFragment
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.data.BookingMapArgs
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun showLocationMap(binding: ItemBookingAboutLocationMapBinding, fragmentManager: FragmentManager, shop: Shop) {
    // The tag check means a repeated bind while the map is shown commits no second transaction.
    if (fragmentManager.findFragmentByTag("about_location_map") !is BookingMapFragment) {
        fragmentManager.beginTransaction().run {
            replace(binding.rootMapFragmentView.id, BookingMapFragment().also { fragment -> fragment.args = BookingMapArgs.JustOneShop(shop) }, "about_location_map")
            commit()
        }
    }
}

internal fun bookingAboutLocationPhotoListItemDelegate() = adapterDelegateViewBinding<BookingAboutLocationPhotoListItem, Any, ItemBookingAboutLocationPhotoCellBinding>(
        { inflater, root -> ItemBookingAboutLocationPhotoCellBinding.inflate(inflater, root, false) }
) {
    // One runnable is made per view holder and reused on every bind, so removeCallbacks can cancel
    // a load that an earlier bind of this recycled view posted.
    val photoLoadRunnable = BookingAboutLocationPhotoRunnable(this)
    bind {
        with(binding) {
            image.removeCallbacks(photoLoadRunnable)

            var isChanged = false
            val item = item as BookingAboutLocationPhotoListItem
            val descriptor = item.size
            val params = imageShimmerLayout.layoutParams as ConstraintLayout.LayoutParams
            // The layout params are reassigned only when the ratio differs, so a recycled cell
            // with the same proportions skips the layout request and loads at once.
            if (params.dimensionRatio != descriptor.ratio()) {
                params.dimensionRatio = descriptor.ratio()
                imageShimmerLayout.layoutParams = params
                isChanged = true
            }

            // A new aspect ratio needs a layout pass before the photo is loaded
            if (isChanged) {
                // Clearing cancels the previous Glide request and empties the view, so the old
                // photo is not drawn at the new ratio while the load waits for layout.
                Glide.with(image).clear(image)

                image.post(photoLoadRunnable)
            } else {
                photoLoadRunnable.run()
            }
        }

    }
    // Stops the animation once the cell leaves the window.
    onViewDetachedFromWindow {
        with(binding) {
            imageShimmerLayout.stopShimmer()
        }
    }
}
