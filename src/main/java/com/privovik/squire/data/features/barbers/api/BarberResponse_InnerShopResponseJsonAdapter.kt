/*
 * Reads and writes the shop object nested in BarberResponse, which holds only a time zone:
 * fromJson skips every key but timezone and fails if that key is null or absent, and toJson writes
 * it back as the lone key.
 */
package com.privovik.squire.data.features.barbers.api

import com.squareup.moshi.JsonReader.Options
import java.time.ZoneId
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class BarberResponse_InnerShopResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BarberResponse.InnerShopResponse>() {
    private val options: Options = Options.of(
        "timezone"
    )

    /**
     * Moshi has no built-in adapter for java.time types, so the Moshi passed in must have a ZoneId
     * adapter registered or construction fails.
     */
    private val zoneIdAdapter: JsonAdapter<ZoneId> = moshi.adapter(
        ZoneId::class.java, emptySet(), "timezone")

    override fun fromJson(reader: JsonReader): BarberResponse.InnerShopResponse? {
        reader.beginObject()
        var timezone: ZoneId? = null
        while (reader.hasNext()) {
            val i = reader.selectName(options)
            when (i) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    timezone = zoneIdAdapter.fromJson(reader)
                    if (timezone == null) {
                        throw Util.unexpectedNull(
                            "timezone", "timezone", reader
                        )
                    }
                    continue
                }
            }
        }
        reader.endObject()
        // The check sits after endObject, so an object without timezone is read to its end before
        // missingProperty is thrown.
        return if (timezone == null) {
            throw Util.missingProperty(
                "timezone", "timezone", reader
            )
        } else {
            BarberResponse.InnerShopResponse(
                timezone = timezone
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: BarberResponse.InnerShopResponse?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timezone")
        zoneIdAdapter.toJson(
            writer, value.timezone
        )
        writer.endObject()
    }

    override fun toString(): String {
        // 54 is the label's length: 20 for GeneratedJsonAdapter, 32 for
        // BarberResponse.InnerShopResponse and 2 for the parentheses.
        return buildString(54) { append("GeneratedJsonAdapter(BarberResponse.InnerShopResponse)") }
    }
}
