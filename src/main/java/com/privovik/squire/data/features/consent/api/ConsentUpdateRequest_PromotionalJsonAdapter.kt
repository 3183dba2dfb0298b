/*
 * Converts the nested Promotional object with optional email and phone Boolean keys. fromJson
 * tracks which keys appeared in a bit mask, starting at -1 and clearing bit 1 for email and bit 2
 * for phone. It then picks the primary constructor when both keys appeared, or a cached reflected
 * defaults constructor otherwise. toJson writes both names in a fixed order.
 */
package com.privovik.squire.data.features.consent.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ConsentUpdateRequest_PromotionalJsonAdapter(moshi: Moshi) : JsonAdapter<ConsentUpdateRequest.Promotional>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "phone")

    /**
     * javaObjectType asks for boxed Boolean, so the adapter can carry null; one adapter serves
     * both keys.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "email")

    /**
     * Filled on the first read that lacks a key; volatile so other threads see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<ConsentUpdateRequest.Promotional>? = null

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ConsentUpdateRequest.Promotional").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ConsentUpdateRequest.Promotional {
        var email: Boolean? = null
        var phone: Boolean? = null
        // A cleared bit marks a property read from JSON; set bits fall back to defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    phone = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: both keys give -1 with bits 1 and 2 cleared, which is 0xFFFFFFFC. Only email
        // gives 0xFFFFFFFE, so phone falls back to its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            ConsentUpdateRequest.Promotional(
                    email = email,
                    phone = phone
            )
        } else {
            // The parameter types must follow the two boxed Booleans, then an int mask and the
            // marker class, in that order.
            val localConstructor: Constructor<ConsentUpdateRequest.Promotional> = this.constructorRef
                    ?: ConsentUpdateRequest.Promotional::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults; null fills
            // the marker parameter.
            localConstructor.newInstance(email, phone, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ConsentUpdateRequest.Promotional?) {
        // Null values are refused; wrapping with nullSafe is needed to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        booleanAdapter.toJson(writer, value_.email)
        writer.name("phone")
        booleanAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }
}
