/*
 * Converts the cost breakdown of an appointment to and from AppointmentResponse.CostsResponse with
 * Moshi. Each of the eight keys has its own delegate adapter, looked up once when this adapter is
 * built: one per nested cost type, plus a primitive long for total. fromJson gathers values into
 * locals, skipping unknown keys, and calls the constructor directly since no property has a
 * default. toJson writes the eight keys back in the same order.
 */
package com.privovik.squire.data.features.appointments.api

import com.privovik.squire.data.features.appointments.api.AppointmentResponse.CostsResponse
import com.privovik.squire.data.features.appointments.api.AppointmentResponse.CostsResponse.Discounts
import com.privovik.squire.data.features.appointments.api.AppointmentResponse.CostsResponse.Fees
import com.privovik.squire.data.features.appointments.api.AppointmentResponse.CostsResponse.GiftCard
import com.privovik.squire.data.features.appointments.api.AppointmentResponse.CostsResponse.Promos
import com.privovik.squire.data.features.appointments.api.AppointmentResponse.CostsResponse.Services
import com.privovik.squire.data.features.appointments.api.AppointmentResponse.CostsResponse.Taxes
import com.privovik.squire.data.features.appointments.api.AppointmentResponse.CostsResponse.Tips
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppointmentResponse_CostsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CostsResponse>() {
    /**
     * Names equal the property names, so there is no renaming between JSON and Kotlin. Index
     * positions must still match the when branches in fromJson, from 0 for total to 7 for fees.
     */
    private val options = JsonReader.Options.of("total", "services", "tips", "promos", "discounts",
        "giftCard", "taxes", "fees")

    /**
     * Primitive long for total, which is required and cannot be null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "total")

    private val servicesAdapter: JsonAdapter<Services> = moshi.adapter(Services::class.java, emptySet(), "services")
    private val tipsAdapter: JsonAdapter<Tips> = moshi.adapter(Tips::class.java, emptySet(), "tips")
    private val promosAdapter: JsonAdapter<Promos> = moshi.adapter(Promos::class.java, emptySet(), "promos")
    private val discountsAdapter: JsonAdapter<Discounts> = moshi.adapter(Discounts::class.java, emptySet(), "discounts")
    /**
     * GiftCard is the only nullable delegate: giftCard may be null or absent, while every other
     * cost section is required.
     */
    private val giftCardAdapter: JsonAdapter<GiftCard?> = moshi.adapter(GiftCard::class.java, emptySet(), "giftCard")
    private val taxesAdapter: JsonAdapter<Taxes> = moshi.adapter(Taxes::class.java, emptySet(), "taxes")
    private val feesAdapter: JsonAdapter<Fees> = moshi.adapter(Fees::class.java, emptySet(), "fees")

    override fun toString(): String = "GeneratedJsonAdapter(AppointmentResponse.CostsResponse)"

    /**
     * Required sections fail in two ways. An explicit null raises unexpectedNull while reading. A
     * key that never appears raises missingProperty when the constructor arguments are evaluated,
     * after endObject has consumed the rest of the object.
     */
    override fun fromJson(reader: JsonReader): CostsResponse {
        reader.beginObject()
        var total: Long? = null
        var services: Services? = null
        var tips: Tips? = null
        var promos: Promos? = null
        var discounts: Discounts? = null
        var giftCard: GiftCard? = null
        var taxes: Taxes? = null
        var fees: Fees? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Skipping both name and value leaves the reader on the next key after an
                    // unknown field.
                    reader.skipValue()
                }
                0 -> total = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                1 -> services = servicesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("services", "services", reader)
                2 -> tips = tipsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tips", "tips", reader)
                3 -> promos = promosAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("promos", "promos", reader)
                4 -> discounts = discountsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("discounts", "discounts", reader)
                // No null check, so an explicit null giftCard and a missing one both leave
                // giftCard null.
                5 -> giftCard = giftCardAdapter.fromJson(reader)
                6 -> taxes = taxesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("taxes", "taxes", reader)
                7 -> fees = feesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fees", "fees", reader)
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so when several sections are missing, the error
        // reports the first absent one among total, services, tips, promos, discounts, taxes and
        // fees.
        return CostsResponse(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            services = services ?: throw Util.missingProperty("services", "services", reader),
            tips = tips ?: throw Util.missingProperty("tips", "tips", reader),
            promos = promos ?: throw Util.missingProperty("promos", "promos", reader),
            discounts = discounts ?: throw Util.missingProperty("discounts", "discounts", reader),
            giftCard = giftCard,
            taxes = taxes ?: throw Util.missingProperty("taxes", "taxes", reader),
            fees = fees ?: throw Util.missingProperty("fees", "fees", reader)
        )
    }

    /**
     * Writes every key, including giftCard when it is null, so the output carries all eight names
     * fromJson expects; a null CostsResponse itself is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: CostsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        longAdapter.toJson(writer, value_.total)
        writer.name("services")
        servicesAdapter.toJson(writer, value_.services)
        writer.name("tips")
        tipsAdapter.toJson(writer, value_.tips)
        writer.name("promos")
        promosAdapter.toJson(writer, value_.promos)
        writer.name("discounts")
        discountsAdapter.toJson(writer, value_.discounts)
        writer.name("giftCard")
        giftCardAdapter.toJson(writer, value_.giftCard)
        writer.name("taxes")
        taxesAdapter.toJson(writer, value_.taxes)
        writer.name("fees")
        feesAdapter.toJson(writer, value_.fees)
        writer.endObject()
    }
}
