/*
 * Builds the list delegate for the thank-you row that shows the barber's avatar and name with the
 * main service's name and two prices. It claims only BookingThankYouBarberAndMainServiceListItem
 * entries, inflates the binding once per view holder, and fills the views from the current item on
 * each bind.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you.adapter

import androidx.core.view.isVisible
import com.privovik.squire.databinding.ItemBookingThankYouBarberAndMainServiceBinding
import com.privovik.squireui.images.SquireAvatarView
import com.privovik.squireui.list.SquireUniqueListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun bookingThankYouBarberAndMainServiceListItemDelegate() =
    adapterDelegateViewBinding<BookingThankYouBarberAndMainServiceListItem, SquireUniqueListItem, ItemBookingThankYouBarberAndMainServiceBinding>(
        { inflater, parent ->
            val binding = ItemBookingThankYouBarberAndMainServiceBinding.inflate(inflater, parent, false)
            // Inflated with attachToParent false because the RecyclerView attaches item views
            // itself.
            binding
        },
        { item, _, _ -> item is BookingThankYouBarberAndMainServiceListItem }
    ) {
        bind {
            val context = context
            binding.apply {
                // Without an avatar URL the generic "any barber" image is shown instead
                if (item.photoUrl == null) {
                    // Both avatar views are switched on every bind because a recycled holder may
                    // still show the previous item's state.
                    barberAvatar.isVisible = false
                    avatarForAnyBarber.isVisible = true
                } else {
                    barberAvatar.isVisible = true
                    avatarForAnyBarber.isVisible = false
                    barberAvatar.state = SquireAvatarView.State.Load(
                        item.barberSubtitle,
                        item.photoUrl!!
                    )
                }
                this.barberName.text = item.barberName.render(context)
                this.serviceName.text = item.mainServiceName.render(context)
                this.totalPrice.text = item.mainServicePrice.render(context)
                this.servicePrice.text = item.mainServiceCost.render(context)
            }
        }
    }
