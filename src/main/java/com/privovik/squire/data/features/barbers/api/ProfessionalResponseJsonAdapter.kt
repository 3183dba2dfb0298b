package com.privovik.squire.data.features.barbers.api

import com.privovik.squire.data.features.common.InstagramPhotoResponse
import g8.c_2
import java.time.ZonedDateTime
import rl.c0_2
import rl.m_2
import rl.p_2
import rl.s_2
import tl.e_2
import ui.o_2

internal class ProfessionalResponseJsonAdapter(
    moshi: c0_2
) : m_2<ProfessionalResponse>() {
    private val options: c_2 = c_2.b(
        "barber", "nextAvailableTime", "instagramImages"
    )

    private val barberResponseAdapter: m_2<BarberResponse> = moshi.c(
        BarberResponse::class.java, emptySet(), "barberResponse")

    private val nextAvailableTimeAdapter: m_2<ZonedDateTime?> = moshi.c(
        ZonedDateTime::class.java, emptySet(), "nextAvailableTime")

    private val instagramImagesAdapter: m_2<List<InstagramPhotoResponse>> = moshi.c(
        o_2.s0(InstagramPhotoResponse::class.java),
        emptySet(), "instagramImages")

    /**
     * Unknown keys are skipped. A null nextAvailableTime is accepted, while barber and
     * instagramImages are each checked twice: once for explicit null and once for absence.
     */
    override fun b(reader: p_2): ProfessionalResponse? {
        reader.b()
        var barberResponse: BarberResponse? = null
        var nextAvailableTime: ZonedDateTime? = null
        var instagramImages: List<InstagramPhotoResponse>? = null
        while (reader.e()) {
            val i = reader.G(options)
            when (i) {
                -1 -> {
                    reader.L()
                    reader.P()
                    continue
                }

                0 -> {
                    barberResponse = barberResponseAdapter.b(reader)
                    if (barberResponse == null) {
                        throw e_2.j(
                            "barberResponse", "barber", reader
                        )
                    }
                    continue
                }

                1 -> {
                    nextAvailableTime = nextAvailableTimeAdapter.b(reader)
                    continue
                }

                2 -> {
                    instagramImages = instagramImagesAdapter.b(reader)
                    if (instagramImages == null) {
                        throw e_2.j(
                            "instagramImages", "instagramImages", reader
                        )
                    }
                    continue
                }
            }
        }
        reader.d()
        // barber is checked before instagramImages, so when both are missing the error names
        // barber.
        return if (barberResponse == null) {
            throw e_2.e(
                "barberResponse", "barber", reader
            )
        } else {
            if (instagramImages == null) {
                throw e_2.e(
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

    override fun f(
        writer: s_2,
        value: ProfessionalResponse?
    ) {
        // Writing null throws; nullable values must go through a null-safe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.d("barber")
        barberResponseAdapter.f(
            writer, value.barberResponse
        )
        writer.d("nextAvailableTime")
        nextAvailableTimeAdapter.f(
            writer, value.nextAvailableTime
        )
        writer.d("instagramImages")
        instagramImagesAdapter.f(
            writer, value.instagramImages
        )
        writer.c()
    }

    override fun toString(): String {
        return buildString(42) { append("GeneratedJsonAdapter(ProfessionalResponse)") }
    }
}
