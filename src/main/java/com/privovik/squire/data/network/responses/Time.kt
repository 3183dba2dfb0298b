/*
 * A time slot and the barber ids tied to it, defaulting to an empty list.
 */
package com.privovik.squire.data.network.responses

import java.util.Date

data class Time(
    val time: Date,
    val barberIds: List<String> = emptyList()
)
