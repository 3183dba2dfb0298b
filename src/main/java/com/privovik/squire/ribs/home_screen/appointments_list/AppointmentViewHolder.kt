package com.privovik.squire.ribs.home_screen.appointments_list

import android.view.ViewGroup
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Color
import com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list.Item
import com.privovik.squireui.images.SquireAvatarView
import com.privovik.squireui.utils.textByOrGone
import com.google.android.material.textview.MaterialTextView
import com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list.BaseViewHolder

class AppointmentViewHolder(
    parent: ViewGroup,
    private val onClickListener: AppointmentsAdapter.OnAppointmentClickListener
) : BaseViewHolder(
    context = parent.context,
    parent = parent,
    resId = R.layout.item_appointment
) {

    private val titleView: MaterialTextView = itemView.findViewById(R.id.title)!!
    private val timeView: MaterialTextView = itemView.findViewById(R.id.time)!!
    private val avatarView: SquireAvatarView = itemView.findViewById(R.id.avatar)!!

    /**
     * Only Item.AppointmentItem may reach this holder; the cast throws ClassCastException for any
     * other item.
     */
    override fun bind(item: Item) {
        item as Item.AppointmentItem
        itemView.setOnClickListener {
            // The listener is set on every bind, so a recycled view always reports the item it
            // currently shows; a null appointment throws here, at click time.
            onClickListener.onAppointmentClick(item.appointment!!)
        }

        titleView.text = item.title
        timeView.textByOrGone(item.time)

        // Cancelled appointments show their time in the error colour, all others in the secondary
        // label colour.
        val color = Color.ThemeColor(
            if (item.isCancelled) R.attr.squireColorError else R.attr.squireColorSecondaryLabel
        )
        timeView.setTextColor(color.resolve(timeView.context))

        val barber = item.appointment?.barber
        // With no barber the avatar is reset to Idle, so a recycled view never keeps the previous
        // row's photo.
        if (barber == null) {
            avatarView.state = SquireAvatarView.State.Idle
        } else {
            avatarView.state = (
                SquireAvatarView.State.Load(
                    initials = barber.getInitials(),
                    url = barber.getPhotoThumbnailUrl()
                )
            )
        }
    }
}
