/*
 * Converts between JSON objects and WaitingListAppointmentResponse.Service with Moshi's streaming
 * reader and writer. Delegates built from the Moshi instance are shared across fields of the same
 * type. fromJson collects values key by key into locals and then calls the constructor directly,
 * and toJson writes all ten keys in the same order as options. Service declares no default values,
 * so no presence mask or reflection is needed.
 */
package com.privovik.squire.data.features.appointments.waiting_lists.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.Duration

internal class WaitingListAppointmentResponse_ServiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WaitingListAppointmentResponse.Service>() {
    /**
     * Indices follow this order, from id at 0 through taxes at 9, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "referenceId",
        "name", "cost", "taxAmount", "costWithTaxes", "costWithoutTaxes", "duration", "desc",
        "taxes")

    /**
     * Serves both id and name; every caller treats a null result from it as an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Serves referenceId and desc, whose values are stored without a null check, so either may be
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "referenceId")

    /**
     * One Long delegate covers cost, taxAmount, costWithTaxes and costWithoutTaxes.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "cost")

    private val durationAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java,
        emptySet(), "duration")

    /**
     * Declared nullable to match taxes. The list elements are parsed by whichever adapter Moshi
     * resolves for ServiceTaxItem.
     */
    private val taxesAdapter: JsonAdapter<List<WaitingListAppointmentResponse.Service.ServiceTaxItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            WaitingListAppointmentResponse.Service.ServiceTaxItem::class.java), emptySet(), "taxes")

    override fun toString(): String {
        return "GeneratedJsonAdapter(WaitingListAppointmentResponse.Service)"
    }

    override fun fromJson(reader: JsonReader): WaitingListAppointmentResponse.Service {
        var id: String? = null
        var referenceId: String? = null
        var name: String? = null
        var cost: Long? = null
        var taxAmount: Long? = null
        var costWithTaxes: Long? = null
        var costWithoutTaxes: Long? = null
        var duration: Duration? = null
        var desc: String? = null
        var taxes: List<WaitingListAppointmentResponse.Service.ServiceTaxItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A duplicate key replaces the earlier value. A JSON null here throws via
                // unexpectedNull rather than falling through to missingProperty.
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                }

                // Optional field: an absent key leaves referenceId null, and no error is raised.
                1 -> {
                    referenceId = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }

                3 -> {
                    cost = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost",
                        "cost", reader)
                }

                4 -> {
                    taxAmount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "taxAmount", "taxAmount", reader)
                }

                5 -> {
                    costWithTaxes = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("costWithTaxes",
                            "costWithTaxes", reader)
                }

                6 -> {
                    costWithoutTaxes = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("costWithoutTaxes",
                            "costWithoutTaxes", reader)
                }

                7 -> {
                    duration = durationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "duration", "duration", reader)
                }

                8 -> {
                    desc = nullableStringAdapter.fromJson(reader)
                }

                // taxes stays null when the key is absent. Nothing substitutes an empty list,
                // unlike services on the parent response.
                9 -> {
                    taxes = taxesAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Seven required fields are checked here, and any one never seen in the object throws
        // missingProperty. referenceId, desc and taxes pass through as read.
        return WaitingListAppointmentResponse.Service(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            referenceId = referenceId,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            cost = cost ?: throw Util.missingProperty("cost", "cost", reader),
            taxAmount = taxAmount ?: throw Util.missingProperty("taxAmount", "taxAmount", reader),
            costWithTaxes = costWithTaxes ?: throw Util.missingProperty("costWithTaxes",
                "costWithTaxes", reader),
            costWithoutTaxes = costWithoutTaxes ?: throw Util.missingProperty("costWithoutTaxes",
                "costWithoutTaxes", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration",
                reader),
            desc = desc,
            taxes = taxes
        )
    }

    override fun toJson(writer: JsonWriter,
        value: WaitingListAppointmentResponse.Service?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes the same ten JSON keys that fromJson reads, in the same order as options.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("referenceId")
        nullableStringAdapter.toJson(writer, value.referenceId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("cost")
        longAdapter.toJson(writer, value.cost)
        writer.name("taxAmount")
        longAdapter.toJson(writer, value.taxAmount)
        writer.name("costWithTaxes")
        longAdapter.toJson(writer, value.costWithTaxes)
        writer.name("costWithoutTaxes")
        longAdapter.toJson(writer, value.costWithoutTaxes)
        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value.desc)
        writer.name("taxes")
        taxesAdapter.toJson(writer, value.taxes)
        writer.endObject()
    }
}
