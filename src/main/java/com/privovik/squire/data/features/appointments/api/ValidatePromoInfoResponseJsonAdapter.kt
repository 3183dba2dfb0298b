/*
 * Converts ValidatePromoInfoResponse to and from a JSON object with the keys "error" and
 * "promoAmount". Neither key is required and both accept JSON null, so an empty object {} reads
 * back with both fields null. Keys other than these two are skipped. toJson always writes both
 * names, error first.
 */
package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ValidatePromoInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ValidatePromoInfoResponse>() {
    private val options = JsonReader.Options.of("error", "promoAmount")
    private val errorAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "error")
    /**
     * javaObjectType asks for the boxed java.lang.Long adapter, which can return null, rather than
     * the primitive long one.
     */
    private val promoAmountAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "promoAmount")

    override fun fromJson(reader: JsonReader): ValidatePromoInfoResponse {
        var error: String? = null
        var promoAmount: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> error = errorAdapter.fromJson(reader)
                // Both fields are read independently, so a response may carry an error and an
                // amount together, or neither.
                1 -> promoAmount = promoAmountAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidatePromoInfoResponse(
            error = error,
            promoAmount = promoAmount
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidatePromoInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.name("promoAmount")
        promoAmountAdapter.toJson(writer, value.promoAmount)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ValidatePromoInfoResponse").append(')')
    }
}
