/*
 * Binds the footer row that shows how many appointments there are, and on tap it sends the full
 * list as a ViewAppointments event on the shared relay.
 */
package com.privovik.squire.ribs.home_screen.main.appointments

import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.databinding.ItemViewMoreBinding
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import com.privovik.squire.ribs.home_screen.main.appointments.AppointmentsView.Event as PasswordWish

internal class ViewMoreViewHolder(val binding: ItemViewMoreBinding, val eventsStream: ContainerFeature<PasswordWish>) : RecyclerView.ViewHolder(binding.root) {

    /** The row counts every appointment; a tap sends the whole list. */
    fun bind(appointments: List<Appointment>) {
        // The list size is the format argument, so a list of 7 fills the string with 7.
        binding.viewMoreText.text = binding.root.resources.getString(R.string.home_appointments_view_more, appointments.size)
        // The listener captures the list given to this bind, and a later bind replaces it.
        binding.root.setOnClickListener { eventsStream.accept(AppointmentsView.Event.ViewAppointments(appointments)) }
    }
}
