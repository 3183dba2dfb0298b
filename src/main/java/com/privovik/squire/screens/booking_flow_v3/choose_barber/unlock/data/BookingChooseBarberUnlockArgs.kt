/*
 * Parcelable arguments that hand the unlock screen the barber it is opened for.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.data

import android.os.Parcelable
import com.privovik.squire.data.features.barbers.Barber
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookingChooseBarberUnlockArgs(
    val barber: Barber
) : Parcelable
