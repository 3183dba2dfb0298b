/*
 * Maps Appointment.Status to and from the integer the server uses, matching on each constant's
 * value.
 */
package com.privovik.squire.data.network.adapters

import com.privovik.squire.data.features.appointments.Appointment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * The server sends an appointment's status as its number (0 initial, 1 cancelled, 2 arrived).
 */
class AppointmentStatusJsonAdapter : JsonAdapter<Appointment.Status>() {

    /**
     * An unknown number fails the whole read with JsonDataException rather than becoming null,
     * unlike the payment status adapter.
     */
    override fun fromJson(reader: JsonReader): Appointment.Status {
        val value = reader.nextInt()
        return Appointment.Status.values().firstOrNull { it.value == value }
            ?: throw JsonDataException("unknown appointment status $value at ${reader.path}")
    }

    override fun toJson(writer: JsonWriter, value: Appointment.Status?) {
        // Null is written as JSON null; otherwise the Int value is widened to Long for the writer.
        if (value == null) writer.nullValue() else writer.value(value.value.toLong())
    }
}
