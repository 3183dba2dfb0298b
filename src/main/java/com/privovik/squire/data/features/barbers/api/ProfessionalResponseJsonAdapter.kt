package com.privovik.squire.data.features.barbers.api

import com.privovik.squire.data.features.common.InstagramPhotoResponse
import com.squareup.moshi.JsonReader.Options as c_2
import java.time.ZonedDateTime
import com.squareup.moshi.Moshi as c0_2
import com.squareup.moshi.JsonAdapter as m_2
import com.squareup.moshi.JsonReader as p_2
import com.squareup.moshi.JsonWriter as s_2
import com.squareup.moshi.internal.Util as e_2
import com.squareup.moshi.Types as o_2

internal class ProfessionalResponseJsonAdapter(
    moshi: c0_2
) : m_2<ProfessionalResponse>() {
    private val options: c_2 = c_2.of(
        "barber", "nextAvailableTime", "instagramImages"
    )

    private val barberResponseAdapter: m_2<BarberResponse> = moshi.adapter(
        BarberResponse::class.java, emptySet(), "barberResponse")

    private val nextAvailableTimeAdapter: m_2<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java, emptySet(), "nextAvailableTime")

    private val instagramImagesAdapter: m_2<List<InstagramPhotoResponse>> = moshi.adapter(
        o_2.newParameterizedType(List::class.java, InstagramPhotoResponse::class.java),
        emptySet(), "instagramImages")

    /**
     * Unknown keys are skipped. A null nextAvailableTime is accepted, while barber and
     * instagramImages are each checked twice: once for explicit null and once for absence.
     */
    override fun fromJson(reader: p_2): ProfessionalResponse? {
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
                        throw e_2.unexpectedNull(
                            "barberResponse", "barber", reader
                        )
                    }
                    continue
                }

                1 -> {
                    nextAvailableTime = nextAvailableTimeAdapter.fromJson(reader)
                    continue
                }

                2 -> {
                    instagramImages = instagramImagesAdapter.fromJson(reader)
                    if (instagramImages == null) {
                        throw e_2.unexpectedNull(
                            "instagramImages", "instagramImages", reader
                        )
                    }
                    continue
                }
            }
        }
        reader.endObject()
        // barber is checked before instagramImages, so when both are missing the error names
        // barber.
        return if (barberResponse == null) {
            throw e_2.missingProperty(
                "barberResponse", "barber", reader
            )
        } else {
            if (instagramImages == null) {
                throw e_2.missingProperty(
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
        writer: s_2,
        value: ProfessionalResponse?
    ) {
        // Writing null throws; nullable values must go through a null-safe wrapper.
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
        return buildString(42) { append("GeneratedJsonAdapter(ProfessionalResponse)") }
    }
}
