/*
 * Binds an appointment into an AppointmentCell in its secondary state, showing the shop name, the
 * barber and the appointment date. The cell's state, clickability and background are fixed once
 * when the holder is created. Each bind then fills the text and sends an AppointmentClicked event
 * on tap.
 */
package com.privovik.squire.ribs.home_screen.main.appointments

import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.ribs.home_screen.main.appointments.cells.AppointmentCell
import com.privovik.squire.utils.ShopNameHelper
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import com.privovik.squire.ribs.home_screen.main.appointments.AppointmentsView.Event as PasswordWish
import com.privovik.resources.Text
import com.privovik.squire.data.migration.Appointment

internal class SecondaryAppointmentViewHolder(
    val cell: AppointmentCell, val eventsStream: ContainerFeature<PasswordWish>, val shopNameHelper: ShopNameHelper
) : RecyclerView.ViewHolder(cell) {

    /**
     * This block runs once per holder, so the styling stays for the cell's whole life and bind
     * does not reapply it.
     */
    init {
        this.cell.state = AppointmentCell.State.Secondary
        this.cell.setFocusable(true)
        this.cell.setClickable(true)
        val context = this.itemView.getContext()
        // The stateful grey is resolved through the item view's context.
        this.cell.setCardBackgroundColor(context.getColor(R.color.grey_bg_stateful))
    }

    /** Shop, barber and time of the appointment; a tap on the cell opens it. */
    fun bind(appointment: Appointment) {
        cell.setShopName(appointment.shop?.name.orEmpty())
        cell.setBarberAvatar(appointment.barber)
        cell.setBarberName(Text.PlainText(appointment.barber?.getFullName().orEmpty()))
        // The medium date format follows the device locale and shows only the date, without the
        // time of day.
        cell.appointmentTime.text = android.text.format.DateFormat.getMediumDateFormat(cell.context).format(appointment.dateTime)
        cell.setOnClickListener { eventsStream.accept(AppointmentsView.Event.AppointmentClicked(appointment)) }
    }
}
