/*
 * Builds a RecyclerView adapter delegate that inflates the group-appointment info row and binds
 * one BookingChooseTimeGroupApptsApptInfoItem into it. Only items of that type are claimed, and
 * each bind rewrites every view from the current item.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.group_appts

import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.squire.databinding.ItemBookingChooseTimeGroupApptsApptInfoBinding
import com.privovik.squireui.images.SquireAvatarView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun bookingChooseTimeGroupApptsApptInfoDelegate() =
    adapterDelegateViewBinding<BookingChooseTimeGroupApptsApptInfoItem, Any, ItemBookingChooseTimeGroupApptsApptInfoBinding>(
        { layoutInflater, parent ->
            ItemBookingChooseTimeGroupApptsApptInfoBinding.inflate(layoutInflater, parent, false)
        },
        { item, _, _ -> item is BookingChooseTimeGroupApptsApptInfoItem },
        block = {
            bind {
                binding.barberName.text = item.barberName?.render(context)
                binding.duration.text = item.duration?.render(context)
                binding.avatarForBarber.state =
                    SquireAvatarView.State.Load(item.barberInitials, item.barberAvatarUrl)

                // The error flag swaps two views: when it is true the warning icon shows and the
                // duration hides, and the reverse when it is false. Both are set on every bind, so
                // a recycled row does not keep the previous item's state.
                binding.exclamationMarkIcon.isVisible = item.showErrorNoAvailableTime
                binding.duration.isVisible = !item.showErrorNoAvailableTime

                // The services line doubles as the error message. With the flag set it shows the
                // fixed no-available-times string and ignores item.services.
                binding.services.text = if (item.showErrorNoAvailableTime) {
                    Text.ResText(R.string.choose_time_group_appts_no_available_times).render(context)
                } else {
                    item.services?.render(context)
                }
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) })
