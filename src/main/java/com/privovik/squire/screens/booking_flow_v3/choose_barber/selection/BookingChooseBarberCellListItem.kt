/*
 * Holds one barber row's display data, with its name, initials, photo, availability, lock image
 * and selection state, as a unique list item.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection

import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.list.SquireUniqueListItem

data class BookingChooseBarberCellListItem(
    @JvmField val barberId: String,
    val barberName: Text,
    val barberNameInitials: String,
    val barberPhotoUrl: String?,
    val barberAvailability: Text,
    val hasInstagram: Boolean,
    val lockedImage: Image?,
    val selected: Boolean,
) : SquireUniqueListItem() {
    /**
     * Exposes barberId as the id that the base list item type declares.
     */
    override val id: String = barberId
}
