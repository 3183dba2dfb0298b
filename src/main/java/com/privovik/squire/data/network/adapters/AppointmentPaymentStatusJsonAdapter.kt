package com.privovik.squire.data.network.adapters

import com.privovik.squire.data.features.appointments.Appointment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * The server sends a payment status as its name ("Paid", "Unpaid", …). Null, or a name this
 * version does not know, reads as null.
 */
class AppointmentPaymentStatusJsonAdapter : JsonAdapter<Appointment.PaymentStatus>() {

    override fun fromJson(reader: JsonReader): Appointment.PaymentStatus? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val value = reader.nextString()
        return Appointment.PaymentStatus.values().firstOrNull { it.serverValue == value }
    }

    override fun toJson(writer: JsonWriter, value: Appointment.PaymentStatus?) {
        writer.value(value?.serverValue)
    }
}
