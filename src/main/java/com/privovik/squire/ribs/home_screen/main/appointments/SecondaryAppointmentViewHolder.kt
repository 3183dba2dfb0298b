package com.privovik.squire.ribs.home_screen.main.appointments

import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.ribs.home_screen.main.appointments.cells.AppointmentCell
import com.privovik.squire.utils.ShopNameHelper
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import io.reactivex.Observer as PasswordWish

internal class SecondaryAppointmentViewHolder(
    val cell: AppointmentCell, val eventsStream: ContainerFeature<PasswordWish>, val shopNameHelper: ShopNameHelper
) : RecyclerView.ViewHolder(cell) {

    /**
     * Styled once at creation, because every cell this holder binds uses the secondary look and is
     * clickable.
     */
    init {
        this.cell.setState(AppointmentCell.State.Secondary)
        this.cell.setFocusable(true)
        this.cell.setClickable(true)
        val context = this.itemView.getContext()
        this.cell.setCardBackgroundColor(context.getColor(R.color.grey_bg_stateful))
    }
}
