/*
 * Starts the shimmer placeholder animation on a photo cell. The holder's binding must be an
 * ItemBookingAboutLocationPhotoCellBinding, or the cast throws a ClassCastException before
 * anything happens.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.about

import com.privovik.squire.databinding.ItemBookingAboutLocationPhotoCellBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import kotlin.jvm.internal.Lambda

internal class BookingAboutLocationPhotoStartShimmerAction(private val holder: AdapterDelegateViewBindingViewHolder<*, *>) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        (holder.binding as ItemBookingAboutLocationPhotoCellBinding).imageShimmerLayout.startShimmer()
    }
}
