/*
 * Reads and writes AddToWaitingListRequest as JSON, one field at a time. fromJson matches each
 * JSON name against a fixed options table by index and keeps each value in a nullable local. It
 * builds the request only after the object closes, so fields may arrive in any order and unknown
 * names are skipped. Required fields throw on an explicit null as soon as they are read, and throw
 * on absence when the request is built; optional fields simply stay null. toJson writes all
 * sixteen keys in one fixed order, using the same JSON names that fromJson accepts.
 */
package com.privovik.squire.data.features.appointments.waiting_lists.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class AddToWaitingListRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddToWaitingListRequest>() {
    /**
     * The position of each name in this list is the index selectName returns, and it must stay in
     * step with the when branches in fromJson; moving a name without moving its branch would store
     * its value in the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("firstName", "lastName", "phone", "email", "shopId", "barberId",
                "day", "tipAmount", "serviceIds", "promoCode", "isGooglePay", "paymentToken",
                "paymentCardId", "bookNoPay", "isReservation", "platform")

    /**
     * One adapter is shared by every optional string field; the trailing name argument only labels
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "firstName")

    /**
     * Used for shopId and platform, which must not be null; the null check happens in fromJson
     * after each read, not in this adapter.
     */
    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "shopId")

    /**
     * Moshi has no built-in LocalDate adapter, so this lookup relies on one being added to the
     * Moshi instance passed in, or building this adapter fails.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
        emptySet(), "day")

    /**
     * The boxed Long type lets tipAmount read and write null instead of requiring a primitive
     * number.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "tipAmount")

    /**
     * The parameterized List<String> type makes Moshi read each element as a string.
     */
    private val serviceIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "serviceIds")

    /**
     * One Boolean adapter serves all three required flags: isGooglePay, bookNoPay and
     * isReservation.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isGooglePay")

    /**
     * If a key appears twice, each branch overwrites its local, so the later value wins. A missing
     * optional key leaves its field null.
     */
    override fun fromJson(reader: JsonReader): AddToWaitingListRequest {
        var firstName: String? = null
        var lastName: String? = null
        var phone: String? = null
        var email: String? = null
        var shopId: String? = null
        var barberId: String? = null
        var day: LocalDate? = null
        var tipAmount: Long? = null
        var serviceIds: List<String>? = null
        var promoCode: String? = null
        var isGooglePay: Boolean? = null
        var paymentToken: String? = null
        var paymentCardId: String? = null
        var bookNoPay: Boolean? = null
        var isReservation: Boolean? = null
        var platform: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 when the name is
            // not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its value must be skipped to keep the
                    // reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> firstName = stringAdapter.fromJson(reader)
                1 -> lastName = stringAdapter.fromJson(reader)
                2 -> phone = stringAdapter.fromJson(reader)
                3 -> email = stringAdapter.fromJson(reader)
                4 -> {
                    shopId = nonNullStringAdapter.fromJson(reader)
                    // An explicit JSON null for shopId fails here; unexpectedNull reports the
                    // property, the JSON name and the reader's path.
                    if (shopId == null) {
                        throw Util.unexpectedNull("shopId", "shopId", reader)
                    }
                }
                5 -> barberId = stringAdapter.fromJson(reader)
                6 -> {
                    day = localDateAdapter.fromJson(reader)
                    if (day == null) {
                        throw Util.unexpectedNull("day", "day", reader)
                    }
                }
                // tipAmount may be null or absent, and either way it stays null.
                7 -> tipAmount = longAdapter.fromJson(reader)
                8 -> {
                    serviceIds = serviceIdsAdapter.fromJson(reader)
                    if (serviceIds == null) {
                        throw Util.unexpectedNull("serviceIds", "serviceIds", reader)
                    }
                }
                9 -> promoCode = stringAdapter.fromJson(reader)
                10 -> {
                    isGooglePay = booleanAdapter.fromJson(reader)
                    if (isGooglePay == null) {
                        throw Util.unexpectedNull("isGooglePay", "isGooglePay", reader)
                    }
                }
                11 -> paymentToken = stringAdapter.fromJson(reader)
                12 -> paymentCardId = stringAdapter.fromJson(reader)
                13 -> {
                    bookNoPay = booleanAdapter.fromJson(reader)
                    if (bookNoPay == null) {
                        // The property and the JSON key differ here, so the error names both
                        // isBookNoPay and bookNoPay.
                        throw Util.unexpectedNull("isBookNoPay", "bookNoPay", reader)
                    }
                }
                14 -> {
                    isReservation = booleanAdapter.fromJson(reader)
                    if (isReservation == null) {
                        throw Util.unexpectedNull("isReservation", "isReservation", reader)
                    }
                }
                15 -> {
                    platform = nonNullStringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }
            }
        }
        // The required checks below run only after the whole object is consumed. For example,
        // {"shopId":"a"} gets through the loop and then throws missingProperty for day, the first
        // missing required argument.
        reader.endObject()
        return AddToWaitingListRequest(
            firstName = firstName,
            lastName = lastName,
            phone = phone,
            email = email,
            shopId = shopId ?: throw Util.missingProperty("shopId", "shopId", reader),
            barberId = barberId,
            day = day ?: throw Util.missingProperty("day", "day", reader),
            tipAmount = tipAmount,
            serviceIds = serviceIds ?: throw Util.missingProperty("serviceIds", "serviceIds",
                    reader),
            promoCode = promoCode,
            isGooglePay = isGooglePay ?: throw Util.missingProperty("isGooglePay", "isGooglePay",
                    reader),
            paymentToken = paymentToken,
            paymentCardId = paymentCardId,
            isBookNoPay = bookNoPay ?: throw Util.missingProperty("isBookNoPay", "bookNoPay",
                    reader),
            isReservation = isReservation ?: throw Util.missingProperty("isReservation",
                    "isReservation", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader)
        )
    }

    /**
     * A null request is rejected rather than written; callers that need null output wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AddToWaitingListRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("shopId")
        nonNullStringAdapter.toJson(writer, value_.shopId)
        writer.name("barberId")
        stringAdapter.toJson(writer, value_.barberId)
        writer.name("day")
        localDateAdapter.toJson(writer, value_.day)
        writer.name("tipAmount")
        longAdapter.toJson(writer, value_.tipAmount)
        writer.name("serviceIds")
        serviceIdsAdapter.toJson(writer, value_.serviceIds)
        writer.name("promoCode")
        stringAdapter.toJson(writer, value_.promoCode)
        writer.name("isGooglePay")
        booleanAdapter.toJson(writer, value_.isGooglePay)
        writer.name("paymentToken")
        stringAdapter.toJson(writer, value_.paymentToken)
        writer.name("paymentCardId")
        stringAdapter.toJson(writer, value_.paymentCardId)
        // The property isBookNoPay is written under bookNoPay, the same key that fromJson reads at
        // index 13.
        writer.name("bookNoPay")
        booleanAdapter.toJson(writer, value_.isBookNoPay)
        writer.name("isReservation")
        booleanAdapter.toJson(writer, value_.isReservation)
        writer.name("platform")
        nonNullStringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddToWaitingListRequest)"
}
