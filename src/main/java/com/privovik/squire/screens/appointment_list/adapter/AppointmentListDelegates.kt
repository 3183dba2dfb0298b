/*
 * Builds two list adapter delegates over SquireListItem with the adapterdelegates view-binding
 * DSL. One renders a shimmering loading placeholder; the other renders an appointment row and
 * forwards row clicks to the caller. The shimmer animates only while its view is attached to the
 * window. The appointment row shows either a tip or a status label, chosen by an Either, and moves
 * the price constraint to match.
 */
package com.privovik.squire.screens.appointment_list.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.privovik.common.trymonad.Either
import com.privovik.squire.databinding.ItemAppointmentListAppointmentBinding
import com.privovik.squire.databinding.ItemAppointmentListLoadingBinding
import com.privovik.squireui.images.SquireAvatarView
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.utils.bindText as setText
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun appointmentListLoading() =
    adapterDelegateViewBinding<AppointmentListLoadingListItem, SquireListItem, ItemAppointmentListLoadingBinding>(
        { inflater, root ->
            ItemAppointmentListLoadingBinding.inflate(inflater, root, false)
        }
    ) {
        // The shimmer starts on attach and stops on detach, so placeholders that are scrolled away
        // or recycled stop animating.
        onViewAttachedToWindow {
            binding.shimmer.startShimmer()
        }
        onViewDetachedFromWindow {
            binding.shimmer.stopShimmer()
        }
    }

fun appointmentListAppointment(
    onItemClick: (AppointmentListAppointmentListItem) -> Unit
) =
    adapterDelegateViewBinding<AppointmentListAppointmentListItem, SquireListItem, ItemAppointmentListAppointmentBinding>(
        { inflater, root ->
            ItemAppointmentListAppointmentBinding.inflate(inflater, root, false)
        }
    ) {
        // The listener is set once per view holder and reads item when the click happens, so it
        // reports the item that is currently bound.
        binding.root.setOnClickListener { onItemClick(item) }
        bind {
            val b = binding
            // Null initials become an empty string, while the photo URL is passed through
            // unchanged.
            b.barberAvatar.state = SquireAvatarView.State.Load(
                item.barberNameInitials.orEmpty(),
                item.barberPhotoUrl
            )
            b.barberName.setText(item.barberName)
            b.shopName.setText(item.shopName)
            b.date.setText(item.datetime)
            b.price.text = item.price
            // The price is aligned with the barber name when a tip is shown, with the date when a status label is shown.
            when (val eitherLabel = item.tipOrStatusLabel) {
                is Either.Left -> {
                    // Left carries tip text, so the tip is shown and the status label is hidden.
                    b.tip.isVisible = true
                    b.statusLabel.isGone = true
                    (b.price.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Both branches set the constraint because a recycled row may still hold
                        // the other branch's layout; reassigning layoutParams applies the change.
                        bottomToBottom = b.barberName.id
                    }.also { b.price.layoutParams = it }
                    b.tip.setText(eitherLabel.value)
                }
                is Either.Right -> {
                    b.tip.isGone = true
                    b.statusLabel.isVisible = true
                    (b.price.layoutParams as ConstraintLayout.LayoutParams).apply {
                        bottomToBottom = b.date.id
                    }.also { b.price.layoutParams = it }
                    // Right carries an object that styles the status label itself through applyTo.
                    eitherLabel.value.applyTo(b.statusLabel)
                }
            }
        }
    }
