/*
 * Moshi adapter for GiftCardCartRequest, whose single property has a declared default. fromJson
 * uses a bit mask to record whether giftCardCode appeared in the input. If it did, the normal
 * constructor is called directly. Otherwise a reflective constructor that takes the mask lets
 * Kotlin apply the default. That constructor is looked up once and cached in a volatile field.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GiftCardCartRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiftCardCartRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("giftCardCode")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "giftCardCode")

    // Cached synthetic constructor that fills in default values for absent properties
    @Volatile
    private var constructorRef: Constructor<GiftCardCartRequest>? = null

    override fun fromJson(reader: JsonReader): GiftCardCartRequest {
        reader.beginObject()

        var giftCardCode: String? = null
        // Bit 0 is cleared once giftCardCode has been read
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    giftCardCode = stringAdapter.fromJson(reader)
                    // Bit 0 is cleared even for an explicit null, so {"giftCardCode": null} counts
                    // as present and bypasses the default.
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, which means every defaulted property was supplied, so no
        // reflection is needed.
        if (mask0 == -2) {
            return GiftCardCartRequest(
                giftCardCode = giftCardCode
            )
        }
        // The parameters are the property type, the int mask and the marker type. Concurrent first
        // calls may each look the constructor up, and any of the results works.
        val localConstructor: Constructor<GiftCardCartRequest> = this.constructorRef
            ?: GiftCardCartRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: for {}, mask0 stays -1, so bit 0 is set and the constructor substitutes the
        // declared default for giftCardCode. The trailing null fills the marker slot.
        return localConstructor.newInstance(giftCardCode, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: GiftCardCartRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("giftCardCode")
        stringAdapter.toJson(writer, value_.giftCardCode)
        writer.endObject()
    }

    /**
     * 41 is 21 characters of prefix, plus 19 of class name, plus 1 parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GiftCardCartRequest")
        append(')')
    }
}
