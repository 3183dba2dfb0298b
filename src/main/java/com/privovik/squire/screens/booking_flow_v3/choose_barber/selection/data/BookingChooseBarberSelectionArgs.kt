package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.data

import android.os.Parcelable
import com.privovik.squire.data.features.shops.Shop
import kotlinx.parcelize.Parcelize

/**
 * The shop whose barbers are listed, and whether "any professional" may be offered.
 */
@Parcelize
data class BookingChooseBarberSelectionArgs(
    val shop: Shop,
    val anyProfessionalAllowed: Boolean,
) : Parcelable
