/*
 * Display data for a compact appointment row. Unlike the primary item, it carries an optional
 * appointment time text and has no action button text, shop photo or placeholder. Its decorations
 * list is a var.
 */
package com.privovik.squire.screens.home.appointments.data

import com.privovik.resources.Text
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

data class HomeAppointmentsSecondaryAppointmentListItem(
    override val id: String,
    val appointment: Appointment,
    val shopName: String,
    val barberNameLabelText: Text,
    val barberInfo: BarberInfo?,
    val appointmentTime: Text?,
    override var decorations: List<Decoration>,
) : SquireUniqueListItem(), HasDecorations {
    /**
     * Separate from the primary item's BarberInfo, but holds the same two fields.
     */
    data class BarberInfo(
        val barberInitials: String,
        val barberPhotoUrl: String?,
    )
}
