/*
 * Builds three list delegates for one RecyclerView adapter whose items are a List<Any>, each
 * matching one appointment item type and inflating its own view binding. Each click listener is
 * set once per view holder, when its binding is created, while the bind block runs again on every
 * rebinding to copy the current item's fields into the views. The primary card also loads the shop
 * photo through Glide and falls back to a placeholder drawable and placeholder text. Callers
 * supply lambdas that receive the bound item, or nothing for the view-more row.
 */
package com.privovik.squire.screens.home.appointments.data

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.databinding.ItemHomeAppointmentPrimaryBinding
import com.privovik.squire.databinding.ItemHomeAppointmentSecondaryBinding
import com.privovik.squire.databinding.ItemHomeAppointmentViewMoreBinding
import com.privovik.squireui.images.SquireAvatarView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Creates the primary card delegate: onItemClick fires for taps on the whole card and
 * onActionClick for taps on its button, both passing the bound item as Any.
 */
fun homeAppointmentsPrimaryAppointmentListItemDelegate(
    onItemClick: (Any) -> Unit,
    onActionClick: (Any) -> Unit
): AdapterDelegate<List<Any>> {
    return adapterDelegateViewBinding<HomeAppointmentsPrimaryAppointmentListItem, Any, ItemHomeAppointmentPrimaryBinding>(
        { inflater, parent ->
            ItemHomeAppointmentPrimaryBinding.inflate(inflater, parent, false)
        }
    ) {
        // The listener is registered once, but item is read when the tap happens, so a recycled
        // holder reports the item it currently shows.
        binding.root.setOnClickListener { onItemClick(item) }

        binding.actionBtn.setOnClickListener { onActionClick(item) }

        bind {
            binding.shopName.text = item.shopName
            binding.barberName.text = item.barberNameLabelText.render(context)
            // INVISIBLE rather than GONE keeps the avatar's space, so cards with and without
            // barber info keep the same layout.
            if (item.barberInfo == null) {
                binding.barberAvatar.apply {
                    visibility = View.INVISIBLE
                }
            } else {
                binding.barberAvatar.apply {
                    visibility = View.VISIBLE
                    state = SquireAvatarView.State.Load(
                        item.barberInfo!!.barberInitials,
                        item.barberInfo!!.barberPhotoUrl
                    )
                }
            }
            binding.actionBtn.text = item.actionButtonText.resolve(context)

            (item.shopPhotoUrl).let { shopPhotoUrl ->
                if (shopPhotoUrl.isNullOrEmpty()) {
                    binding.addressAsPhotoPlaceholder.apply {
                        isVisible = item.photoPlaceholderText.isNullOrEmpty().not()
                        text = item.photoPlaceholderText
                    }
                    // Setting the resource directly also replaces whatever image a recycled view
                    // still held from an earlier binding; any pending load is cleared first.
                    Glide.with(binding.shopPhoto).clear(binding.shopPhoto)
                    binding.shopPhoto.setImageResource(R.drawable.barbershop_placeholder)
                } else {
                    // Shows the placeholder text instead of the photo when loading fails
                    val imageErrorListener = object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.addressAsPhotoPlaceholder.apply {
                                isVisible = item.photoPlaceholderText.isNullOrEmpty().not()
                                text = item.photoPlaceholderText
                            }
                            // Returning true marks the failure as handled, so Glide does not pass
                            // it on to the target and the placeholder drawable set on the request
                            // stays visible.
                            return true
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Hides placeholder text that may still be showing from a failed load
                            // or from an earlier item bound to this recycled view.
                            binding.addressAsPhotoPlaceholder.apply {
                                isVisible = false
                            }
                            // Returning false lets Glide go on to put the drawable into shopPhoto.
                            return false
                        }
                    }
                    val activity = itemView.context as Activity
                    // Calling into on the same ImageView cancels that view's earlier request, so a
                    // fast-scrolled, recycled card does not show another shop's photo.
                    Glide.with(activity)
                        .load(item.shopPhotoUrl)
                        .placeholder(R.drawable.barbershop_placeholder)
                        .centerCrop()
                        .listener(imageErrorListener)
                        .into(binding.shopPhoto)
                }
            }
        }
    }
}

/**
 * Creates the compact card delegate, which has no action button and shows the appointment time
 * instead.
 */
fun homeAppointmentsSecondaryAppointmentListItemDelegate(
    onItemClick: (Any) -> Unit
): AdapterDelegate<List<Any>> {
    return adapterDelegateViewBinding<HomeAppointmentsSecondaryAppointmentListItem, Any, ItemHomeAppointmentSecondaryBinding>(
        { inflater, parent ->
            ItemHomeAppointmentSecondaryBinding.inflate(inflater, parent, false)
        }
    ) {
        binding.root.setOnClickListener { onItemClick(item) }

        bind {
            binding.shopName.text = item.shopName
            binding.barberName.text = item.barberNameLabelText.render(context)
            if (item.barberInfo == null) {
                binding.barberAvatar.apply {
                    visibility = View.INVISIBLE
                }
            } else {
                binding.barberAvatar.apply {
                    visibility = View.VISIBLE
                    state = SquireAvatarView.State.Load(
                        item.barberInfo!!.barberInitials,
                        item.barberInfo!!.barberPhotoUrl
                    )
                }
            }
            // A null appointmentTime sets the text to null, which clears any time left from a
            // previously bound item.
            binding.appointmentTime.text = item.appointmentTime?.render(context)
        }
    }
}

/**
 * Creates the trailing view-more row; its callback takes no argument because the row stands for
 * the whole list and not one appointment.
 */
fun homeAppointmentsViewMoreListItemDelegate(
    onViewMoreClick: () -> Unit
): AdapterDelegate<List<Any>> {
    return adapterDelegateViewBinding<HomeAppointmentsViewMoreListItem, Any, ItemHomeAppointmentViewMoreBinding>(
        { inflater, parent ->
            ItemHomeAppointmentViewMoreBinding.inflate(inflater, parent, false)
        }
    ) {
        binding.root.setOnClickListener { onViewMoreClick() }
        bind {
            binding.text.text = item.upcomingAppointmentsText.render(context)
        }
    }
}
