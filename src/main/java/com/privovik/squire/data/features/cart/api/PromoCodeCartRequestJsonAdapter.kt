/*
 * Moshi adapter for PromoCodeCartRequest, a class with one defaulted property. While reading,
 * fromJson tracks in mask0 whether promoCode was seen. When it was, the normal constructor is
 * called; when it was not, a cached reflective constructor receives the mask and fills in the
 * declared default. toJson always writes the promoCode name, whatever its value.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PromoCodeCartRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromoCodeCartRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("promoCode")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "promoCode")

    // Cached synthetic constructor that fills in default values for absent properties
    @Volatile
    private var constructorRef: Constructor<PromoCodeCartRequest>? = null

    override fun fromJson(reader: JsonReader): PromoCodeCartRequest {
        reader.beginObject()

        var promoCode: String? = null
        // Bit 0 is cleared once promoCode has been read
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    promoCode = stringAdapter.fromJson(reader)
                    // Clearing bit 0 marks promoCode as supplied, even when its JSON value is
                    // null.
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared, meaning promoCode was present, so the plain
        // constructor is enough.
        if (mask0 == -2) {
            return PromoCodeCartRequest(
                promoCode = promoCode
            )
        }
        // Looked up at most once per call. The volatile field publishes the cached constructor to
        // other threads.
        val localConstructor: Constructor<PromoCodeCartRequest> = this.constructorRef
            ?: PromoCodeCartRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: for {"other": 1}, the unknown key is skipped and mask0 stays -1, so the default
        // for promoCode is applied. The final null fills the marker parameter.
        return localConstructor.newInstance(promoCode, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PromoCodeCartRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promoCode")
        stringAdapter.toJson(writer, value_.promoCode)
        writer.endObject()
    }

    /**
     * 42 is a 21-character prefix, plus the 20-character class name, plus the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PromoCodeCartRequest")
        append(')')
    }
}
