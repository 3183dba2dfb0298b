/*
 * Converts ProfessionalResponse to and from JSON for Moshi, delegating the nested barber object,
 * the timestamp and the image list to adapters taken from the Moshi instance at construction.
 * fromJson keeps the last value seen for each of the three keys, ignores all other keys, and after
 * the object closes requires barber and instagramImages; nextAvailableTime may be null or absent.
 * toJson writes the three keys in the same order as options.
 */
package com.privovik.squire.data.features.barbers.api

import com.privovik.squire.data.features.common.InstagramPhotoResponse
import com.squareup.moshi.JsonReader.Options
import java.time.ZonedDateTime
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

internal class ProfessionalResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfessionalResponse>() {
    /**
     * Indexes 0, 1 and 2 here are the branch numbers matched in fromJson.
     */
    private val options: Options = Options.of(
        "barber", "nextAvailableTime", "instagramImages"
    )

    /**
     * Resolved through Moshi, so the barber object decodes with whatever adapter Moshi holds for
     * BarberResponse, and its failures propagate out of this fromJson.
     */
    private val barberResponseAdapter: JsonAdapter<BarberResponse> = moshi.adapter(
        BarberResponse::class.java, emptySet(), "barberResponse")

    /**
     * Moshi cannot build adapters for java.time types by itself, so a ZonedDateTime adapter must
     * be registered on the Moshi instance given here.
     */
    private val nextAvailableTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java, emptySet(), "nextAvailableTime")

    private val instagramImagesAdapter: JsonAdapter<List<InstagramPhotoResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, InstagramPhotoResponse::class.java),
        emptySet(), "instagramImages")

    override fun fromJson(reader: JsonReader): ProfessionalResponse? {
        reader.beginObject()
        var barberResponse: BarberResponse? = null
        var nextAvailableTime: ZonedDateTime? = null
        var instagramImages: List<InstagramPhotoResponse>? = null
        while (reader.hasNext()) {
            val i = reader.selectName(options)
            when (i) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    barberResponse = barberResponseAdapter.fromJson(reader)
                    if (barberResponse == null) {
                        throw Util.unexpectedNull(
                            "barberResponse", "barber", reader
                        )
                    }
                    continue
                }

                1 -> {
                    // No null check: a JSON null and a missing key both leave nextAvailableTime
                    // null.
                    nextAvailableTime = nextAvailableTimeAdapter.fromJson(reader)
                    continue
                }

                2 -> {
                    instagramImages = instagramImagesAdapter.fromJson(reader)
                    if (instagramImages == null) {
                        throw Util.unexpectedNull(
                            "instagramImages", "instagramImages", reader
                        )
                    }
                    continue
                }
            }
        }
        reader.endObject()
        // Barber is checked before instagramImages, so when both are missing the error names
        // barber.
        return if (barberResponse == null) {
            throw Util.missingProperty(
                "barberResponse", "barber", reader
            )
        } else {
            if (instagramImages == null) {
                throw Util.missingProperty(
                    "instagramImages", "instagramImages", reader
                )
            } else {
                ProfessionalResponse(
                    barberResponse = barberResponse,
                    nextAvailableTime = nextAvailableTime,
                    instagramImages = instagramImages,
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ProfessionalResponse?
    ) {
        // Null at the top level is refused with a NullPointerException rather than written as JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("barber")
        barberResponseAdapter.toJson(
            writer, value.barberResponse
        )
        writer.name("nextAvailableTime")
        nextAvailableTimeAdapter.toJson(
            writer, value.nextAvailableTime
        )
        writer.name("instagramImages")
        instagramImagesAdapter.toJson(
            writer, value.instagramImages
        )
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is the label's length: 20 for GeneratedJsonAdapter, 20 for ProfessionalResponse and 2
        // for the parentheses.
        return buildString(42) { append("GeneratedJsonAdapter(ProfessionalResponse)") }
    }
}
