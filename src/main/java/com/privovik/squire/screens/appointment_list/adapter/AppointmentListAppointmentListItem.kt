/*
 * Holds the display data for one booked appointment row, where the tip-or-status slot is either
 * plain Text or a Label. Unlike the other fields, decorations can be replaced after construction.
 */
package com.privovik.squire.screens.appointment_list.adapter

import com.privovik.common.trymonad.Either
import com.privovik.resources.Text
import com.privovik.squireui.label.Label
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

class AppointmentListAppointmentListItem(
    override val id: String,
    val barberPhotoUrl: String?,
    val barberNameInitials: String?,
    val barberName: Text?,
    val shopName: Text,
    val datetime: Text,
    val price: String,
    val tipOrStatusLabel: Either<Text, Label>,
    decorations: List<Decoration>
) :
    SquireUniqueListItem(),
    HasDecorations {

    override var decorations: List<Decoration> = decorations

    /**
     * Replaces the whole list rather than merging, and keeps a reference to the caller's list.
     */
    fun updateDecorations(decorations: ArrayList<Decoration>) {
        this.decorations = decorations
    }
}
