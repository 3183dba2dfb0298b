/*
 * Builds the list adapter delegate that draws one Instagram photo cell for each
 * BookingChooseBarberInstagramInfoCellListItem. Items are typed as Any, so the delegate handles
 * only entries of the cell item type. While Glide loads the photo, the cell shows a running
 * shimmer and a rounded background. Glide center-crops the image and rounds its corners by 8dp.
 */
package com.privovik.squire.screens.booking_flow_v3.barber_instagram_info

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.databinding.ItemBookingChooseBarberInstagramInfoCellBinding
import com.privovik.squireui.glide.SimpleGlideRequestListener
import com.privovik.squireui.utils.dpToPx
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun bookingChooseBarberInstagramInfoCell() =
    adapterDelegateViewBinding<BookingChooseBarberInstagramInfoCellListItem, Any, ItemBookingChooseBarberInstagramInfoCellBinding>(
        { inflater, root -> ItemBookingChooseBarberInstagramInfoCellBinding.inflate(inflater, root, false) }
    ) {
        bind {
            with(binding) {
                // The shimmer restarts on every bind because onViewRecycled stops it when the cell
                // is reused.
                imageShimmerLayout.startShimmer()
                image.setBackgroundResource(R.drawable.background_rounded_8)
                Glide.with(itemView)
                    .load(item.photo.photo.url)
                    .transform(CenterCrop(), RoundedCorners(itemView.resources.dpToPx(8)))
                    .listener(SimpleGlideRequestListener(onResourceReady = {
                        // the placeholder look is only needed while the photo loads
                        imageShimmerLayout.stopShimmer()
                        image.background = null
                    }))
                    .into(image)
            }
        }
        onViewRecycled {
            // Stops the shimmer in cells that left the screen before their photo finished loading.
            binding.imageShimmerLayout.stopShimmer()
        }
    }
