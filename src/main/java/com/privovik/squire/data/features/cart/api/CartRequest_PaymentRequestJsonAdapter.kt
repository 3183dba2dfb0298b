/*
 * Converts CartRequest.PaymentRequest to and from a JSON object with the keys type, amount,
 * paymentToken, paymentCardId and isGooglePay, using one Moshi adapter per value type. fromJson
 * reads the keys in any order and records in a bit mask which properties with defaults were
 * present. It then calls either the primary constructor or, when one of them is absent, a
 * reflectively found defaults constructor that takes the mask. toJson writes all five keys in a
 * fixed order.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartRequest_PaymentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CartRequest.PaymentRequest>() {

    /**
     * Looked up on the first partial payload and then reused. It is volatile so other threads see
     * it, and with no lock two threads can at worst each look it up once.
     */
    @Volatile
    private var constructorRef: Constructor<CartRequest.PaymentRequest>? = null

    /**
     * The position of each name here is the case number that selectName returns in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "amount", "paymentToken", "paymentCardId", "isGooglePay")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val amountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "amount")

    /**
     * Shared by paymentToken and paymentCardId, which both accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paymentToken")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isGooglePay")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CartRequest.PaymentRequest {
        return run {
            var type: String? = null
            var amount: Long? = null
            var paymentToken: String? = null
            var paymentCardId: String? = null
            var isGooglePay = false
            // Each read property that has a default value clears its bit
            var mask = -1

            // The mask starts with all bits set: bit 0 is type, bit 2 paymentToken, bit 3
            // paymentCardId and bit 4 isGooglePay. Bit 1, for amount, is never cleared because
            // amount is checked for presence instead.
            reader.beginObject()

            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    -1 -> {
                        // Unknown keys are dropped together with their values, so extra fields
                        // don't fail the parse.
                        reader.skipName()
                        reader.skipValue()
                    }

                    0 -> {
                        // An explicit JSON null for type throws here instead of falling back to
                        // its default.
                        type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                        mask = mask and -2
                    }

                    1 -> {
                        amount =
                            amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                    }

                    2 -> {
                        // A JSON null still clears the bit, so the property becomes null rather
                        // than its default.
                        paymentToken = nullableStringAdapter.fromJson(reader)
                        mask = mask and -5
                    }

                    3 -> {
                        paymentCardId = nullableStringAdapter.fromJson(reader)
                        mask = mask and -9
                    }

                    4 -> {
                        isGooglePay =
                            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "isGooglePay",
                                "isGooglePay",
                                reader
                            )

                        mask = mask and -17
                    }

                }
            }

            reader.endObject()
            // -30 means bits 0, 2, 3 and 4 are all cleared, so type was read and is non-null. For
            // example, a payload missing paymentCardId gives -1 & -2 & -5 & -17 = -22, which
            // leaves bit 3 set and sends parsing to the else branch.
            if (mask == -30) {
                CartRequest.PaymentRequest(
                    type as String,
                    amount ?: throw Util.missingProperty("amount", "amount", reader),
                    paymentToken,
                    paymentCardId,
                    isGooglePay
                )
            } else {
                // Missing properties are filled in by the synthetic defaults constructor
                val localConstructor: Constructor<CartRequest.PaymentRequest> = this.constructorRef
                    ?: CartRequest.PaymentRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
                // The argument order matches the looked-up signature. A null type passed here is
                // covered by bit 0 still being set, and a missing amount throws on either path.
                localConstructor.newInstance(
                    type,
                    amount ?: throw Util.missingProperty("amount", "amount", reader),
                    paymentToken,
                    paymentCardId,
                    isGooglePay,
                    mask,
                    /* DefaultConstructorMarker */ null
                )
            }
        }.let {
            return it
        }
    }

    override fun toJson(writer: JsonWriter, value: CartRequest.PaymentRequest?) {
        if (value == null) {
            // Nullable output needs the adapter wrapped with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("paymentToken")
        nullableStringAdapter.toJson(writer, value.paymentToken)
        writer.name("paymentCardId")
        nullableStringAdapter.toJson(writer, value.paymentCardId)
        writer.name("isGooglePay")
        booleanAdapter.toJson(writer, value.isGooglePay)
        writer.endObject()
    }

    override fun toString(): String {
        // Returns only a fixed label naming the adapted type.
        val sb = StringBuilder(48)
        sb.append("GeneratedJsonAdapter(CartRequest.PaymentRequest)")
        val sb2 = sb.toString()
        return sb2
    }
}
