/*
 * Display data for the prominent appointment row. It pairs the source Appointment with
 * preformatted texts, an optional barber avatar and a shop photo URL or placeholder text.
 * Decorations is a var, so it can be replaced after the item is built.
 */
package com.privovik.squire.screens.home.appointments.data

import com.privovik.resources.Text
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

data class HomeAppointmentsPrimaryAppointmentListItem(
    override val id: String,
    val appointment: Appointment,
    val actionButtonText: Text,
    val shopName: String,
    val barberNameLabelText: Text,
    val barberInfo: BarberInfo?,
    val shopPhotoUrl: String?,
    val photoPlaceholderText: String?,
    override var decorations: List<Decoration>,
) : SquireUniqueListItem(), HasDecorations {
    /**
     * Initials are kept beside the nullable photo URL.
     */
    data class BarberInfo(
        val barberInitials: String,
        val barberPhotoUrl: String?,
    )
}
