/*
 * Maps a service entry of an appointment response to AppointmentResponse.Service and back.
 * fromJson reads keys in any order into nine local slots indexed like the options table, skips
 * unknown keys, and checks the required ones after the object closes. Adapters are shared by type:
 * idAdapter serves id and name, referenceIdAdapter serves referenceId and desc, and costAdapter
 * serves cost, taxAmount and costWithoutTaxes. The field name in an error message therefore comes
 * from the explicit strings at each call, not from the adapter. toJson emits the nine keys in
 * declaration order.
 */
package com.privovik.squire.data.features.appointments.api

import java.time.Duration
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types as TypeFactory

class AppointmentResponse_ServiceJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppointmentResponse.Service>() {
    /**
     * selectName returns the position of a key in this list, so the when branches 0 to 8 must keep
     * the same order. Inserting a key shifts every index after it.
     */
    private val options:
            Options =
        Options.of(
            "id",
            "referenceId",
            "name",
            "cost",
            "taxAmount",
            "costWithoutTaxes",
            "duration",
            "desc",
            "taxes"
        )
    /**
     * Built with a non-null String type and used for both id and name, which both reject JSON
     * null.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )
    /**
     * A nullable String adapter reused for referenceId and desc; either may be null or absent.
     */
    private val referenceIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "referenceId"
    )
    private val costAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "cost"
    )
    /**
     * Resolved from the Moshi instance when this adapter is constructed, so how a duration is
     * encoded depends on the Duration adapter registered with that instance.
     */
    private val durationAdapter: JsonAdapter<Duration> = moshi.adapter(
        Duration::class.java,
        emptySet(), "duration"
    )
    /**
     * taxes is nullable, so a JSON null and a missing key both yield a null list rather than an
     * empty one.
     */
    private val taxesAdapter: JsonAdapter<List<AppointmentResponse.Service.ServiceTaxItem>> =
        moshi.adapter(
            TypeFactory.newParameterizedType(List::class.java, AppointmentResponse.Service.ServiceTaxItem::class.java), emptySet(), "taxes"
        )
    override fun fromJson(reader: JsonReader): AppointmentResponse.Service {
        var result0: String? = null
        var result1: String? = null
        var result2: String? = null
        var result3: Long? = null
        var result4: Long? = null
        var result5: Long? = null
        var result6: Duration? = null
        var result7: String? = null
        var result8: List<AppointmentResponse.Service.ServiceTaxItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // For required keys, a literal null throws unexpectedNull at once. A key that
                // never appears throws missingProperty only after endObject.
                0 -> {
                    result0 = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }

                1 -> {
                    result1 = referenceIdAdapter.fromJson(reader)
                }

                2 -> {
                    result2 = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                }

                3 -> {
                    result3 = costAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cost", "cost", reader
                    )
                }

                4 -> {
                    result4 = costAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "taxAmount", "taxAmount", reader
                    )
                }

                5 -> {
                    result5 = costAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "costWithoutTaxes", "costWithoutTaxes", reader
                    )
                }

                6 -> {
                    result6 = durationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "duration", "duration", reader
                    )
                }

                7 -> {
                    result7 = referenceIdAdapter.fromJson(reader)
                }

                8 -> {
                    result8 = taxesAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Required values are checked in parameter order, so when several are missing the error
        // names id first, then name, cost, taxAmount, costWithoutTaxes and duration.
        return AppointmentResponse.Service(
            id = result0 ?: throw Util.missingProperty("id", "id", reader),
            referenceId = result1,
            name = result2 ?: throw Util.missingProperty(
                "name",
                "name", reader
            ),
            cost = result3 ?: throw Util.missingProperty(
                "cost", "cost",
                reader
            ),
            taxAmount = result4 ?: throw Util.missingProperty("taxAmount", "taxAmount", reader),
            costWithoutTaxes = result5 ?: throw Util.missingProperty(
                "costWithoutTaxes", "costWithoutTaxes",
                reader
            ),
            duration = result6 ?: throw Util.missingProperty(
                "duration", "duration",
                reader
            ),
            desc = result7,
            taxes = result8
        )
    }

    /**
     * With a JsonWriter that does not serialize nulls, a null referenceId, desc or taxes is
     * dropped along with its name; otherwise it appears as null.
     */
    override fun toJson(writer: JsonWriter, value: AppointmentResponse.Service?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("referenceId")
        referenceIdAdapter.toJson(writer, value.referenceId)
        writer.name("name")
        idAdapter.toJson(writer, value.name)
        writer.name("cost")
        costAdapter.toJson(writer, value.cost)
        writer.name("taxAmount")
        costAdapter.toJson(writer, value.taxAmount)
        writer.name("costWithoutTaxes")
        costAdapter.toJson(writer, value.costWithoutTaxes)
        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)
        writer.name("desc")
        referenceIdAdapter.toJson(writer, value.desc)
        writer.name("taxes")
        taxesAdapter.toJson(writer, value.taxes)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AppointmentResponse.Service)"
}
