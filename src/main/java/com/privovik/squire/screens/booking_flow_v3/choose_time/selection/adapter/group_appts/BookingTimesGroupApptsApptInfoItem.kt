package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.group_appts

import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.squire.databinding.ItemBookingChooseTimeGroupApptsApptInfoBinding
import com.privovik.squireui.images.SquireAvatarView
import xj.b_2

/**
 * Adapter delegate for one appointment's info row in the group booking time list; rows match by
 * type check alone.
 */
fun bookingChooseTimeGroupApptsApptInfoDelegate() =
    b_2<BookingChooseTimeGroupApptsApptInfoItem, ItemBookingChooseTimeGroupApptsApptInfoBinding>(
        { layoutInflater, parent ->
            ItemBookingChooseTimeGroupApptsApptInfoBinding.inflate(layoutInflater, parent, false)
        },
        { item, _, _ -> item is BookingChooseTimeGroupApptsApptInfoItem },
        {
            s {
                // A null barber name or duration leaves the text empty rather than keeping a
                // recycled row's text.
                u.barberName.text = t().barberName?.render(w)
                u.duration.text = t().duration?.render(w)
                u.avatarForBarber.state =
                    SquireAvatarView.State.Load(t().barberInitials, t().barberAvatarUrl)

                // The exclamation icon and the duration swap visibility on the same flag, so
                // exactly one of them shows.
                u.exclamationMarkIcon.isVisible = t().showErrorNoAvailableTime
                u.duration.isVisible = t().showErrorNoAvailableTime.not()

                // With no available time, the services line shows the shared no-times message
                // instead of the item's services.
                u.services.text = if (t().showErrorNoAvailableTime) {
                    Text.ResText(R.string.choose_time_group_appts_no_available_times).render(w)
                } else {
                    t().services?.render(w)
                }
            }
        },
        { parent -> LayoutInflater.from(parent.context) })
