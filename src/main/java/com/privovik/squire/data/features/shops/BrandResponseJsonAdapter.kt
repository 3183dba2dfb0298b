/*
 * Converts BrandResponse to and from JSON with Moshi. fromJson reads keys in any order, matches
 * each one against a fixed table of names, skips keys it does not know, and then checks that the
 * required id, name and currency were found. toJson writes all seven keys in a fixed order. Each
 * field type uses a delegate adapter obtained once from the Moshi instance in the constructor.
 */
package com.privovik.squire.data.features.shops

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Currency

class BrandResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BrandResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so the order must match
     * the cases 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "description", "instagram", "email", "currency", "shops")

    /**
     * Shared by id and name, both of which must be non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by description, instagram and email. For these fields a JSON null and an absent key
     * both end up as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java, emptySet(), "currency")

    /**
     * The shops list is built as a parameterized List<ShopResponse> type, so Moshi can find the
     * adapter for the list elements.
     */
    private val nullableListOfShopResponseAdapter: JsonAdapter<List<ShopResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ShopResponse::class.java), emptySet(), "shops")

    override fun fromJson(reader: JsonReader): BrandResponse {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var instagram: String? = null
        var email: String? = null
        var currency: Currency? = null
        var shops: List<ShopResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options, and the name and its value
            // are then both skipped, so unknown keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for id throws unexpectedNull at once, while a missing id
                // key is reported by missingProperty after the object ends.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id",
                            "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name",
                            "name", reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> instagram = nullableStringAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                // Currency is required in the same way as id: an explicit null or a missing key
                // throws.
                5 -> currency = currencyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currency",
                            "currency", reader)
                6 -> shops = nullableListOfShopResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The object is fully consumed before this check, so a missing required key throws only
        // after the whole brand has been read.
        return BrandResponse(id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description,
                instagram = instagram,
                email = email,
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                shops = shops)
    }

    /**
     * A null value is rejected, so writing an optional brand needs the adapter wrapped with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: BrandResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("instagram")
        nullableStringAdapter.toJson(writer, value.instagram)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.name("shops")
        nullableListOfShopResponseAdapter.toJson(writer, value.shops)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 35 only sizes the builder for the text
        // "GeneratedJsonAdapter(BrandResponse)".
        return buildString(35) { append("GeneratedJsonAdapter(").append("BrandResponse").append(')') }
    }
}
