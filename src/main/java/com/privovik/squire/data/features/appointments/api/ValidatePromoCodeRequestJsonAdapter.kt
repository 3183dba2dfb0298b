package com.privovik.squire.data.features.appointments.api

import com.privovik.common.time.UtcDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ValidatePromoCodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ValidatePromoCodeRequest>() {
    /**
     * Indices in this list are the branch numbers in fromJson, so reordering names here means
     * reordering the when branches too.
     */
    private val options = JsonReader.Options.of("customerId", "barberId", "shopId", "dateTime", "promoCode", "services")
    private val customerIdAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "customerId")
    /**
     * One non-null adapter serves barberId, shopId and promoCode; a JSON null for any of them is
     * rejected after the read.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "barberId")
    private val dateTimeAdapter = moshi.adapter<UtcDateTime?>(UtcDateTime::class.java, emptySet(), "dateTime")
    private val servicesAdapter = moshi.adapter<List<ValidatePromoCodeRequest.ServiceIdRequest>>(
        Types.newParameterizedType(MutableList::class.java, ValidatePromoCodeRequest.ServiceIdRequest::class.java),
        emptySet(),
        "services"
    )

    override fun fromJson(reader: JsonReader): ValidatePromoCodeRequest {
        var customerId: String? = null
        var barberId: String? = null
        var shopId: String? = null
        var dateTime: UtcDateTime? = null
        var promoCode: String? = null
        var services: MutableList<ValidatePromoCodeRequest.ServiceIdRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> customerId = customerIdAdapter.fromJson(reader)
                // An explicit null fails here with unexpectedNull, while an absent key fails later
                // with missingProperty.
                1 -> barberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barberId", "barberId", reader)
                2 -> shopId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopId", "shopId", reader)
                3 -> dateTime = dateTimeAdapter.fromJson(reader)
                4 -> promoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "promoCode",
                    "promoCode",
                    reader
                )
                5 -> services = servicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "services",
                    "services",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only customerId and dateTime may be absent or null; the other four must all have
        // appeared by the end of the object.
        return ValidatePromoCodeRequest(
            customerId = customerId,
            barberId = barberId ?: throw Util.missingProperty("barberId", "barberId", reader),
            shopId = shopId ?: throw Util.missingProperty("shopId", "shopId", reader),
            dateTime = dateTime,
            promoCode = promoCode ?: throw Util.missingProperty("promoCode", "promoCode", reader),
            services = services ?: throw Util.missingProperty("services", "services", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidatePromoCodeRequest?) {
        if (value == null) {
            // This adapter is not null-safe by itself; a nullable caller must wrap it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is always written, so a null customerId or dateTime goes out as an explicit
        // JSON null unless the writer drops nulls.
        writer.name("customerId")
        customerIdAdapter.toJson(writer, value.customerId)
        writer.name("barberId")
        stringAdapter.toJson(writer, value.barberId)
        writer.name("shopId")
        stringAdapter.toJson(writer, value.shopId)
        writer.name("dateTime")
        dateTimeAdapter.toJson(writer, value.dateTime)
        writer.name("promoCode")
        stringAdapter.toJson(writer, value.promoCode)
        writer.name("services")
        servicesAdapter.toJson(writer, value.services)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ValidatePromoCodeRequest").append(')')
    }
}
