/*
 * Reads and writes a shop address JSON object with the fields street, street2, city, state and
 * zip, mapping it to ShopResponse.Address. fromJson collects each known key into a local and skips
 * unknown keys. After the object closes, it builds the Address by calling the constructor
 * directly, since every parameter is always passed. street2 alone may be null or absent; the other
 * four are required, and one String adapter serves all of them.
 */
package com.privovik.squire.data.features.shops

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ShopResponse_AddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShopResponse.Address>() {
    /**
     * The index order here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("street", "street2", "city",
        "state", "zip")

    /**
     * Shared by street, city, state and zip. A JSON null read through it is rejected by the
     * caller's check.
     */
    private val streetAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "street")

    private val street2Adapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "street2")

    /**
     * A null on a required key throws during the read. A required key that is missing altogether
     * throws missingProperty after endObject. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ShopResponse.Address {
        var street: String? = null
        var street2: String? = null
        var city: String? = null
        var state: String? = null
        var zip: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    street = streetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street",
                            "street", reader)
                }
                1 -> street2 = street2Adapter.fromJson(reader)
                2 -> {
                    city = streetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                            "city", reader)
                }
                3 -> {
                    state = streetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                            "state", reader)
                }
                4 -> {
                    zip = streetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip",
                            reader)
                }
            }
        }
        reader.endObject()
        return ShopResponse.Address(
            street = street ?: throw Util.missingProperty("street", "street", reader),
            street2 = street2,
            city = city ?: throw Util.missingProperty("city", "city", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            zip = zip ?: throw Util.missingProperty("zip", "zip", reader)
        )
    }

    /**
     * Writes all five keys. street2 may come out as a JSON null, depending on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ShopResponse.Address?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("street")
        streetAdapter.toJson(writer, value.street)
        writer.name("street2")
        street2Adapter.toJson(writer, value.street2)
        writer.name("city")
        streetAdapter.toJson(writer, value.city)
        writer.name("state")
        streetAdapter.toJson(writer, value.state)
        writer.name("zip")
        streetAdapter.toJson(writer, value.zip)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShopResponse.Address)"
}
