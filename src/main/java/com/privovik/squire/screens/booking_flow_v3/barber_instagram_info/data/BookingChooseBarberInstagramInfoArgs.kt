/*
 * Holds a single Barber as a Parcelable screen argument.
 */
package com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.data

import android.os.Parcelable
import com.privovik.squire.data.features.barbers.Barber
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookingChooseBarberInstagramInfoArgs(
    val barber: Barber
) : Parcelable
