/*
 * Reads and writes a HomeShopsResponse as one JSON object with the keys message, brand and shops,
 * handing each value to a per-type adapter that is taken from the Moshi instance once, at
 * construction. fromJson walks the object key by key and keeps the last value seen for a repeated
 * key. It requires message to be present and non-null, while brand and shops may be absent or
 * null. toJson always writes all three keys and refuses a null root.
 */
package com.privovik.squire.data.features.shops

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types as TypeFactory

/**
 * JSON adapter for [HomeShopsResponse].
 *
 * @property options Names of the JSON fields read by this adapter.
 * @property stringAdapter Adapter for the `message` field.
 * @property brandResponseAdapter Adapter for the nullable `brand` field.
 * @property shopResponseListAdapter Adapter for the nullable `shops` list of [ShopResponse].
 */
public class HomeShopsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HomeShopsResponse>() {
    /**
     * The order of these names sets the indices that selectName returns (0 message, 1 brand, 2
     * shops), so it must match the branches in fromJson.
     */
    private val options: Options = Options.of("message", "brand", "shops")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val brandResponseAdapter: JsonAdapter<BrandResponse?> =
        moshi.adapter(BrandResponse::class.java, emptySet(), "brand")

    private val shopResponseListAdapter: JsonAdapter<List<ShopResponse>?> =
        moshi.adapter(TypeFactory.newParameterizedType(List::class.java, ShopResponse::class.java), emptySet(), "shops")

    override fun fromJson(reader: JsonReader): HomeShopsResponse {
        reader.beginObject()

        var message: String? = null
        var brand: BrandResponse? = null
        var shops: List<ShopResponse>? = null

        while (reader.hasNext()) {
            // Returns -1 for any key that is not in options, and in that case the name has not
            // been consumed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping the name and then the value discards an unknown key together with
                    // its whole value, nested objects included, so the loop resumes at the next
                    // key.
                    reader.skipName();
                    reader.skipValue()
                };

                0 -> {
                    // A message that is JSON null fails at once, here, and is not left to the
                    // final missing-property check.
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                }

                1 -> {
                    // An absent brand and a JSON null brand both leave brand as null, so the two
                    // cases build the same object.
                    brand = brandResponseAdapter.fromJson(reader)
                }

                2 -> {
                    shops = shopResponseListAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        // Fails only when the message key never appeared; for example, {"brand":null,"shops":[]}
        // is fully consumed and then raises a missing-property error for message.
        return message?.let { HomeShopsResponse(it, brand, shops) }
            ?: throw Util.missingProperty("message", "message", reader)
    }

    override fun toJson(writer: JsonWriter, homeShopsResponse: HomeShopsResponse?) {
        // A null root is rejected; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (homeShopsResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Each name is written even when its value is null, and the value is passed to its adapter
        // as is.
        writer.name("message")
        stringAdapter.toJson(writer, homeShopsResponse.message)

        writer.name("brand")
        brandResponseAdapter.toJson(writer, homeShopsResponse.brand)

        writer.name("shops")
        shopResponseListAdapter.toJson(writer, homeShopsResponse.shops)

        writer.endObject()
    }

    /**
     * The capacity of 39 equals the length of the text appended below, so the builder never has to
     * grow.
     */
    override fun toString(): String = buildString(capacity = 39) {
        append("GeneratedJsonAdapter").append("(").append("HomeShopsResponse").append(")")
    }
}
