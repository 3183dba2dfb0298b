/*
 * Reads and writes the cart's price breakdown: six Long amounts plus a display price range whose
 * type comes from the services API package. All seven keys are required. A JSON null fails at its
 * key, an absent key fails after endObject, and unknown keys are skipped. Writing emits all seven
 * keys in options order.
 */
package com.privovik.squire.data.features.cart.api

import com.privovik.squire.data.features.services.api.ShopServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for [CartResponse.Breakdown]
 */
class CartResponse_BreakdownJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponse.Breakdown>() {

    /**
     * Positions are branch numbers, from "totalFee" at 0 to "rangeDisplayPrice" at 6.
     * "breakdownPrice" is 5 even though its local is declared first.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "totalFee", "waitingListFee", "customerBookingFee", "amountLeftForPayment",
        "outstandingChargeAmount", "breakdownPrice", "rangeDisplayPrice",
    )

    /**
     * One adapter serves all six Long amounts, although it is looked up under the name of the
     * first.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "totalFee")

    /**
     * Range parsing is left entirely to whatever adapter Moshi holds for
     * ShopServiceResponse.Range. This class only requires that the value be present and not null.
     */
    val rangeAdapter: JsonAdapter<ShopServiceResponse.Range> =
        moshi.adapter(ShopServiceResponse.Range::class.java, emptySet(), "rangeDisplayPrice")

    override fun fromJson(reader: JsonReader): CartResponse.Breakdown {
        reader.beginObject()
        // The declaration order of these locals has no effect; only the branch numbers tie keys to
        // fields.
        var breakdownPrice: Long? = null
        var totalFee: Long? = null
        var waitingListFee: Long? = null
        var customerBookingFee: Long? = null
        var amountLeftForPayment: Long? = null
        var outstandingChargeAmount: Long? = null
        var rangeDisplayPrice: ShopServiceResponse.Range? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> totalFee = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalFee", "totalFee", reader)
                1 -> waitingListFee = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("waitingListFee", "waitingListFee", reader)
                2 -> customerBookingFee = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("customerBookingFee", "customerBookingFee", reader)
                3 -> amountLeftForPayment = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amountLeftForPayment", "amountLeftForPayment", reader)
                4 -> outstandingChargeAmount = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("outstandingChargeAmount", "outstandingChargeAmount", reader)
                5 -> breakdownPrice = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("breakdownPrice", "breakdownPrice", reader)
                // A null range is rejected here in the same way as the amounts, so the breakdown
                // never carries a missing range.
                6 -> rangeDisplayPrice = rangeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rangeDisplayPrice", "rangeDisplayPrice", reader)
                else -> {}
            }
        }
        // After the object closes, each value that is still null raises missingProperty. The first
        // missing one in constructor-argument order is reported, because evaluation stops at the
        // first throw.
        reader.endObject()
        return CartResponse.Breakdown(
            totalFee = totalFee ?: throw Util.missingProperty("totalFee", "totalFee", reader),
            waitingListFee = waitingListFee
                ?: throw Util.missingProperty("waitingListFee", "waitingListFee", reader),
            customerBookingFee = customerBookingFee
                ?: throw Util.missingProperty("customerBookingFee", "customerBookingFee", reader),
            amountLeftForPayment = amountLeftForPayment
                ?: throw Util.missingProperty("amountLeftForPayment", "amountLeftForPayment", reader),
            outstandingChargeAmount = outstandingChargeAmount
                ?: throw Util.missingProperty("outstandingChargeAmount", "outstandingChargeAmount", reader),
            breakdownPrice = breakdownPrice
                ?: throw Util.missingProperty("breakdownPrice", "breakdownPrice", reader),
            rangeDisplayPrice = rangeDisplayPrice
                ?: throw Util.missingProperty("rangeDisplayPrice", "rangeDisplayPrice", reader),
        )
    }

    /**
     * A null breakdown is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CartResponse.Breakdown?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalFee")
        longAdapter.toJson(writer, value_.totalFee)
        writer.name("waitingListFee")
        longAdapter.toJson(writer, value_.waitingListFee)
        writer.name("customerBookingFee")
        longAdapter.toJson(writer, value_.customerBookingFee)
        writer.name("amountLeftForPayment")
        longAdapter.toJson(writer, value_.amountLeftForPayment)
        writer.name("outstandingChargeAmount")
        longAdapter.toJson(writer, value_.outstandingChargeAmount)
        writer.name("breakdownPrice")
        longAdapter.toJson(writer, value_.breakdownPrice)
        writer.name("rangeDisplayPrice")
        rangeAdapter.toJson(writer, value_.rangeDisplayPrice)
        writer.endObject()
    }

    /**
     * 44 is the length of the appended label.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(CartResponse.Breakdown)")
    }
}
