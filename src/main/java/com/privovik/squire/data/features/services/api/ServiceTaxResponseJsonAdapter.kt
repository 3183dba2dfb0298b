/*
 * Converts ServiceTaxResponse to and from JSON. Keys are matched through options and read into
 * local slots. The model is built only once every required key has been seen. Writing emits the
 * same four keys in the same order.
 */
package com.privovik.squire.data.features.services.api

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ServiceTaxResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceTaxResponse>() {

    /**
     * The fourth key is written inline rather than taken from Keys, and its position 3 still has
     * to match the when branch.
     */
    private val options: Options = Options.of(
        ID,
        NAME,
        PERCENTAGE,
        "addToPrice"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), ID)
    /**
     * Primitive class objects select the float and boolean adapters for these required values.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), PERCENTAGE)
    /**
     * The property name shouldAddToPrice is passed for error messages, while the wire key stays
     * addToPrice.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "shouldAddToPrice")

    override fun fromJson(reader: JsonReader): ServiceTaxResponse {
        reader.beginObject()

        var id: String? = null // id
        var name: String? = null // name
        var percentage: Float? = null // percentage
        var shouldAddToPrice: Boolean? = null // shouldAddToPrice

        // Duplicate keys overwrite earlier values; unknown keys return -1 and are skipped whole.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(ID, ID, reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(NAME, NAME, reader)
                2 -> percentage = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(PERCENTAGE, PERCENTAGE, reader)
                // Errors here report both names: the property shouldAddToPrice and the JSON key
                // addToPrice.
                3 -> shouldAddToPrice = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shouldAddToPrice", "addToPrice", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any required key that was never seen, for example percentage, raises missingProperty
        // here.
        return ServiceTaxResponse(
            id            ?: throw Util.missingProperty(ID, ID, reader),
            name          ?: throw Util.missingProperty(NAME, NAME, reader),
            percentage    ?: throw Util.missingProperty(PERCENTAGE, PERCENTAGE, reader),
            shouldAddToPrice ?: throw Util.missingProperty("shouldAddToPrice", "addToPrice", reader),
        )
    }

    /**
     * Null is refused; callers wrap the adapter in nullSafe to allow one.
     */
    override fun toJson(writer: JsonWriter, value: ServiceTaxResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name(ID).also { stringAdapter.toJson(writer, value.id) }
        writer.name(NAME).also { stringAdapter.toJson(writer, value.name) }
        writer.name(PERCENTAGE).also { floatAdapter.toJson(writer, value.percentage) }
        writer.name("addToPrice").also { booleanAdapter.toJson(writer, value.shouldAddToPrice) }

        writer.endObject()
    }

    /**
     * 40 is the exact length: 21 for the prefix, 18 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("ServiceTaxResponse")
        append(')')
    }

    /**
     * Only three keys are kept here; addToPrice appears as a literal in options, fromJson and
     * toJson.
     */
    private companion object Keys {
        const val ID = "id"
        const val NAME = "name"
        const val PERCENTAGE = "percentage"
    }
}
