package com.privovik.squire.data.network.responses

/**
 * What validating an appointment that is not booked yet returns: its totals, in cents.
 */
data class AppointmentValidation(
    val totals: Totals?
) {
    data class Totals(
        val total: Int?
    )
}
