/*
 * Converts CartRequest.AppointmentRequest to and from JSON, walking the object key by key and
 * handing each value to a Moshi adapter created once in the constructor. Only bookedWithAnyBarber
 * is required; customer id, barber id, date-time and services may be absent or null, while toJson
 * always emits all five keys in a fixed order.
 */
package com.privovik.squire.data.features.cart.api

import com.privovik.common.time.UtcDateTime
import com.privovik.squire.data.features.cart.api.CartRequest.ServiceIdRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types as TypeUtils

/**
 * A [JsonAdapter] for [CartRequest.AppointmentRequest].
 *
 */
class CartRequest_AppointmentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartRequest.AppointmentRequest>() {

    /**
     * Positions in this list are the branch numbers in fromJson, so the two must change together.
     */
    private val options: Options =
        Options.of("customerId", "barberId", "bookedWithAnyBarber", "dateTime", "services")

    /**
     * Also reads and writes barberId, since both ids are nullable strings.
     */
    private val customerIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "customerId")

    private val bookedWithAnyBarberAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "bookedWithAnyBarber")

    /**
     * UtcDateTime values go through whatever adapter the Moshi instance has registered for that
     * type.
     */
    private val dateTimeAdapter: JsonAdapter<UtcDateTime?> =
        moshi.adapter(UtcDateTime::class.java, emptySet(), "dateTime")

    private val servicesAdapter: JsonAdapter<List<ServiceIdRequest>> =
        moshi.adapter(TypeUtils.newParameterizedType(List::class.java, ServiceIdRequest::class.java), emptySet(), "services")

    override fun fromJson(reader: JsonReader): CartRequest.AppointmentRequest {

        var customerId: String? = null
        var barberId: String?  = null
        // Held as a nullable Boolean so that a missing key is detectable after the loop rather
        // than silently becoming false.
        var bookedWithAnyBarber: Boolean? = null
        var dateTime: UtcDateTime? = null
        var services: List<CartRequest.ServiceIdRequest>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> customerId = customerIdAdapter.fromJson(reader)
                1 -> barberId = customerIdAdapter.fromJson(reader)
                // A literal null here throws immediately, even though the other four fields accept
                // null.
                2 -> bookedWithAnyBarber = bookedWithAnyBarberAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bookedWithAnyBarber",
                    "bookedWithAnyBarber",
                    reader)
                3 -> dateTime = dateTimeAdapter.fromJson(reader)
                4 -> services = servicesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"bookedWithAnyBarber": true} alone gives an appointment with every other
        // field null, while {} throws a missing-property error for bookedWithAnyBarber.
        return CartRequest.AppointmentRequest(customerId,
            barberId,
            bookedWithAnyBarber ?: throw Util.missingProperty("bookedWithAnyBarber", "bookedWithAnyBarber", reader),
            dateTime,
            services)
    }

    /**
     * Rejects a null appointment outright; only the nullSafe wrapper named in the message allows
     * writing null.
     */
    override fun toJson(writer: JsonWriter, value: CartRequest.AppointmentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("customerId")
        customerIdAdapter.toJson(writer, value.customerId)

        writer.name("barberId")
        customerIdAdapter.toJson(writer, value.barberId)

        writer.name("bookedWithAnyBarber")
        bookedWithAnyBarberAdapter.toJson(writer, value.bookedWithAnyBarber)

        writer.name("dateTime")
        dateTimeAdapter.toJson(writer, value.dateTime)

        writer.name("services")
        servicesAdapter.toJson(writer, value.services)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CartRequest.AppointmentRequest)"
}
