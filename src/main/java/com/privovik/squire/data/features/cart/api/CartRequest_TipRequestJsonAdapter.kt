/*
 * Converts CartRequest.TipRequest to and from JSON with the keys barberId, amount and
 * tipPercentage, all of which accept null. fromJson collects whichever keys appear and tracks
 * amount and tipPercentage in a bit mask. It uses the primary constructor when both were seen and
 * a cached reflective defaults constructor otherwise. toJson writes all three keys in a fixed
 * order.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartRequest_TipRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CartRequest.TipRequest>() {

    /**
     * Looked up on the first payload lacking amount or tipPercentage, then reused. Because there
     * is no lock, concurrent callers may each look it up once.
     */
    @Volatile
    private var constructorRef: Constructor<CartRequest.TipRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("barberId", "amount", "tipPercentage")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "barberId")

    /**
     * The boxed Long type lets a JSON null be read as null.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "amount")

    @Suppress("DEPRECATION")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "tipPercentage")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CartRequest.TipRequest {
        var barberId: String? = null
        var amount: Long? = null
        var tipPercentage: Int? = null
        // Each read property that has a default value clears its bit
        var mask = -1

        // Bit 1 stands for amount and bit 2 for tipPercentage. barberId clears no bit and stays
        // null when absent.
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // barberId has no null or presence check, so it may reach the constructor as
                    // null.
                    barberId = stringAdapter.fromJson(reader)
                }

                1 -> {
                    // An explicit JSON null still clears the bit, so amount becomes null rather
                    // than its default.
                    amount = longAdapter.fromJson(reader)
                    mask = mask and -3
                }

                2 -> {
                    tipPercentage = nullableIntAdapter.fromJson(reader)
                    mask = mask and -5
                }

            }
        }

        reader.endObject()
        // -7 means bits 1 and 2 are both cleared. For example, a payload with only amount leaves
        // -1 & -3 = -3, so bit 2 is still set and the else branch lets the constructor default
        // tipPercentage.
        return if (mask == -7) {
            CartRequest.TipRequest(
                barberId = barberId,
                amount = amount,
                tipPercentage = tipPercentage
            )
        } else {
            // Missing properties are filled in by the synthetic defaults constructor
            val localConstructor: Constructor<CartRequest.TipRequest> = this.constructorRef
                ?: CartRequest.TipRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask follows the three values and precedes the null marker, matching the
            // signature passed to getDeclaredConstructor.
            localConstructor.newInstance(
                barberId,
                amount,
                tipPercentage,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CartRequest.TipRequest?) {
        // A null request is refused; callers needing null output must use nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("barberId")
        stringAdapter.toJson(writer, value.barberId)
        writer.name("amount")
        longAdapter.toJson(writer, value.amount)
        writer.name("tipPercentage")
        // tipPercentage is written even when null, after barberId and amount, in the same order as
        // the options.
        nullableIntAdapter.toJson(writer, value.tipPercentage)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(44)
        sb.append("GeneratedJsonAdapter(CartRequest.TipRequest)")
        val sb2 = sb.toString()
        return sb2
    }
}
