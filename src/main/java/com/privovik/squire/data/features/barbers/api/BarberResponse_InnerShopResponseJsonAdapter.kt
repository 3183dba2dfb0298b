package com.privovik.squire.data.features.barbers.api

import g8.c_2
import java.time.ZoneId
import rl.c0_2
import rl.m_2
import rl.p_2
import rl.s_2
import tl.e_2

internal class BarberResponse_InnerShopResponseJsonAdapter(
    moshi: c0_2
) : m_2<BarberResponse.InnerShopResponse>() {
    private val options: c_2 = c_2.b(
        "timezone"
    )

    /**
     * This resolves ZoneId through the registry it is given, so an adapter for ZoneId must be
     * registered there.
     */
    private val zoneIdAdapter: m_2<ZoneId> = moshi.c(
        ZoneId::class.java, emptySet(), "timezone")

    /**
     * timezone is the only required key; any other key is skipped.
     */
    override fun b(reader: p_2): BarberResponse.InnerShopResponse? {
        reader.b()
        var timezone: ZoneId? = null
        while (reader.e()) {
            val i = reader.G(options)
            when (i) {
                -1 -> {
                    reader.L()
                    reader.P()
                    continue
                }

                0 -> {
                    timezone = zoneIdAdapter.b(reader)
                    // An explicit null timezone fails right away, and an absent timezone fails
                    // after the object closes, so a result always holds a ZoneId.
                    if (timezone == null) {
                        throw e_2.j(
                            "timezone", "timezone", reader
                        )
                    }
                    continue
                }
            }
        }
        reader.d()
        return if (timezone == null) {
            throw e_2.e(
                "timezone", "timezone", reader
            )
        } else {
            BarberResponse.InnerShopResponse(
                timezone = timezone
            )
        }
    }

    override fun f(
        writer: s_2,
        value: BarberResponse.InnerShopResponse?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.d("timezone")
        zoneIdAdapter.f(
            writer, value.timezone
        )
        writer.c()
    }

    override fun toString(): String {
        return buildString(54) { append("GeneratedJsonAdapter(BarberResponse.InnerShopResponse)") }
    }
}
