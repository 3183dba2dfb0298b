/*
 * Parcelable screen arguments; a null or empty reservationCode starts the screen without loading a
 * reservation.
 */
package com.privovik.squire.screens.home.appointments.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeAppointmentsArgs(
    val reservationCode: String?,
) : Parcelable
