/*
 * Formats barber and shop names for display in the appointment list.
 */
package com.privovik.squire.screens.home.appointments

import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.data.features.shops.Shop

/**
 * Uses the full name if either part is null or blank; otherwise "Anna" and "smith" give "Anna S.".
 */
fun Appointment.Barber.barberDisplayName(): String {
    val firstName = name.firstName
    val lastName = name.lastName

    return if (firstName.isNullOrBlank() || lastName.isNullOrBlank()) {
        name.fullName
    } else {
        "$firstName ${lastName.first().uppercase()}."
    }
}

/**
 * A flagship shop shows its brand name only when both alias and brand name are non-blank; any
 * other shop prefers a non-blank alias over name.
 */
fun Shop.shopDisplayName(isFlagship: Boolean): String {
    return if (isFlagship) {
        if (!alias.isNullOrBlank() && !brand?.name.isNullOrBlank()) {
            brand?.name.toString()
        } else {
            name
        }
    } else {
        alias?.takeIf { it.isNotBlank() } ?: name
    }
}
