package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.list.SquireListItem
import java.time.format.DateTimeFormatter

/**
 * Placeholders while the barbers load blocking; otherwise "any professional" (when allowed) and
 * one cell per barber, locked barbers showing a lock until unlocked.
 */
internal fun buildListItems(state: BookingChooseBarberSelection.State): List<SquireListItem> {
    val barbers = state.barbers
    if (barbers == null || state.barbersLoading == BookingChooseBarberSelection.State.Loading.BLOCKING) {
        return listOf(BookingChooseBarberAnyLoadingListItem()) + List(6) { BookingChooseBarberCellLoadingListItem() }
    }
    val selection = state.selectionState
    val any = if (state.anyProfessionalAllowed) {
        listOf(BookingChooseBarberAnyListItem(selected = selection is BookingChooseBarberSelection.State.SelectionState.AnyBarber))
    } else {
        emptyList()
    }
    return any + barbers.map { barber ->
        val locked = barber.requiresPasscode && barber.id !in state.unlockedBarberIds
        BookingChooseBarberCellListItem(
            barberId = barber.id,
            barberName = Text.PlainText(barber.name.fullName),
            barberNameInitials = barber.name.initials,
            barberPhotoUrl = barber.photo?.url,
            barberAvailability = Text.PlainText(
                barber.nextAvailableTime?.format(DateTimeFormatter.ofPattern("EEE, MMM d, h:mm a")).orEmpty()
            ),
            hasInstagram = !barber.instagramNickName.isNullOrBlank(),
            lockedImage = if (locked) Image.ResImage(R.drawable.ic_lock_full) else null,
            selected = (selection as? BookingChooseBarberSelection.State.SelectionState.BarberItem)?.barberId == barber.id,
        )
    }
}
