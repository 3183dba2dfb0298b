/*
 * Converts CartRequest to and from JSON with Moshi's streaming reader and writer, and hands each
 * field to an adapter obtained from the Moshi instance at construction. fromJson collects fields
 * into nullable locals while walking the object, then builds the request, throwing when a required
 * field is absent. toJson writes every field in a fixed key order. All per-call state lives in
 * fromJson's locals.
 */
package com.privovik.squire.data.features.cart.api

import com.privovik.squire.data.features.cart.api.CartRequest.AppointmentRequest
import com.privovik.squire.data.features.cart.api.CartRequest.PaymentRequest
import com.privovik.squire.data.features.cart.api.CartRequest.TipRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types as TypeUtils

/**
 * A [JsonAdapter] for [CartRequest].
 *
 */
@Suppress("UNCHECKED_CAST")
class CartRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartRequest>() {

    /**
     * The index of each name here is the branch number in fromJson's when, so reordering this list
     * would route values to the wrong fields.
     */
    private val options: Options =
        Options.of("tips",
            "new_appointments",
            "promoCode",
            "giftCardCode",
            "payments",
            "platform",
            "isReservation",
            "isBookNoPay")

    private val tipsAdapter: JsonAdapter<List<TipRequest>> =
        moshi.adapter(TypeUtils.newParameterizedType(List::class.java, TipRequest::class.java), emptySet(), "tips")

    private val appointmentsAdapter: JsonAdapter<Any> =
   moshi.adapter(TypeUtils.newParameterizedType(List::class.java, AppointmentRequest::class.java), emptySet(), "appointments")

    /**
     * Serves both promoCode and giftCardCode, since both are plain nullable strings.
     */
    private val promoCodeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "promoCode")

    private val paymentsAdapter: JsonAdapter<Any> =
        moshi.adapter(TypeUtils.newParameterizedType(List::class.java, PaymentRequest::class.java), emptySet(), "payments")

    private val platformAdapter: JsonAdapter<Any> =
        moshi.adapter(String::class.java, emptySet(), "platform")

    /**
     * Reads and writes both isReservation and isBookNoPay.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isReservation")

    /**
     * A JSON key that appears twice keeps its last value, because each branch simply reassigns its
     * local.
     */
    override fun fromJson(reader: JsonReader): CartRequest {

        // Locals start as null so that, after the loop, a required field that never appeared can
        // be told apart from one that was read.
        var appointments: List<AppointmentRequest>? = null
        var promoCode: String? = null
        var giftCard: String? = null
        var payments: List<PaymentRequest>? = null
        var tips: List<TipRequest>? = null
        var platform: String? = null
        var isReservation: Boolean? = null
        var isBookNoPay: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tips = tipsAdapter.fromJson(reader)
                // An explicit null for new_appointments throws right away, while an absent key is
                // caught only after the loop.
                1 -> appointments = appointmentsAdapter.fromJson(reader) as List<AppointmentRequest>?
                    ?: throw Util.unexpectedNull("appointments",
                        "new_appointments",
                        reader)
                2 -> promoCode = promoCodeAdapter.fromJson(reader)
                3 -> giftCard = promoCodeAdapter.fromJson(reader)
                4 -> payments = paymentsAdapter.fromJson(reader) as List<PaymentRequest>?
                5 -> platform = platformAdapter.fromJson(reader) as String? ?: throw Util.unexpectedNull(
                    "platform",
                    "platform",
                    reader)
                // Both flags are required: a JSON null here throws instead of defaulting to false.
                6 -> isReservation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isReservation",
                    "isReservation",
                    reader)
                7 -> isBookNoPay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isBookNoPay",
                    "isBookNoPay",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"new_appointments": [], "platform": "x", "isReservation": false,
        // "isBookNoPay": true} yields a request with null tips, codes and payments, while dropping
        // isBookNoPay from it throws a missing-property error naming that key.
        return CartRequest(
            tips,
            appointments ?: throw Util.missingProperty("appointments", "new_appointments", reader),
            promoCode,
            giftCard,
            payments,
            platform ?: throw Util.missingProperty("platform", "platform", reader),
            isReservation ?: throw Util.missingProperty("isReservation", "isReservation", reader),
            isBookNoPay ?: throw Util.missingProperty("isBookNoPay", "isBookNoPay", reader))
    }

    /**
     * A null request is rejected outright, so callers that need to write null must use the
     * nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: CartRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are always written in this order, nullable fields included; whether their nulls
        // reach the output is left to the writer and the field adapters.
        writer.beginObject()

        writer.name("tips")
        tipsAdapter.toJson(writer, value.tips)

        writer.name("new_appointments")
        appointmentsAdapter.toJson(writer, value.appointments)

        writer.name("promoCode")
        promoCodeAdapter.toJson(writer, value.promoCode)

        writer.name("giftCardCode")
        promoCodeAdapter.toJson(writer, value.giftCard)

        writer.name("payments")
        paymentsAdapter.toJson(writer, value.payments)

        writer.name("platform")
        platformAdapter.toJson(writer, value.platform)

        writer.name("isReservation")
        booleanAdapter.toJson(writer, value.isReservation)

        writer.name("isBookNoPay")
        booleanAdapter.toJson(writer, value.isBookNoPay)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CartRequest)"
}
