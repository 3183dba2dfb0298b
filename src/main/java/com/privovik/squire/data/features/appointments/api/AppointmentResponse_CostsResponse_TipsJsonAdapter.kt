/*
 * Converts a tip object between JSON and AppointmentResponse.CostsResponse.Tips, which holds only
 * a Long amount. fromJson walks the object's keys, matches them against the options table, skips
 * any others, and builds the object once the closing brace is consumed. toJson writes the same
 * single key back.
 */
package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppointmentResponse_CostsResponse_TipsJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppointmentResponse.CostsResponse.Tips>() {
    private val options: Options = Options.of("amount")
    private val amountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "amount")
    /**
     * An explicit null amount fails at once with unexpectedNull. An absent amount fails with
     * missingProperty only after endObject. If the key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): AppointmentResponse.CostsResponse.Tips {
        var amount: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount", "amount", reader
                    )
                }
            }
        }
        reader.endObject()
        return AppointmentResponse.CostsResponse.Tips(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    /**
     * Throws instead of writing null, so a nullable Tips must be written through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AppointmentResponse.CostsResponse.Tips?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppointmentResponse.CostsResponse.Tips)"
}
