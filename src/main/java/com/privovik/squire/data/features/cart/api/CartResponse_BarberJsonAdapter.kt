/*
 * Maps one barber JSON object to CartResponse.Barber and back. Keys are matched by their position
 * in options, each value goes to a typed adapter and waits in a local until the object closes, and
 * the constructor then receives them all. Seven values are required and are checked twice: once
 * for an explicit null and once for absence. The four flags allowMultipleServices, tipEnabled,
 * canCustomerCancel and bookNoPay are optional and stay null when absent. One JSON key,
 * "advanceCancelMins", differs from its property name, advanceCancelMinutes.
 */
package com.privovik.squire.data.features.cart.api

import com.privovik.squire.data.features.common.PhotoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Adapter for [CartResponse.Barber]
 */
class CartResponse_BarberJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponse.Barber>() {

    /**
     * Eleven keys, indexed 0 to 10 in the order the when branches expect: "order" is 4,
     * "advanceCancelMins" is 6 and "bookNoPay" is 10.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id", "firstName", "lastName", "photos", "order", "allowMultipleServices",
        "advanceCancelMins", "advanceBookDays", "tipEnabled", "canCustomerCancel", "bookNoPay",
    )

    /**
     * Shared by id, firstName and lastName, each of which rejects a JSON null.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    val listOfPhotoResponseAdapter: JsonAdapter<List<PhotoResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PhotoResponse::class.java),
        emptySet(),
        "photos",
    )

    /**
     * Used for both order and advanceCancelMins.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "order")

    /**
     * javaObjectType asks for the boxed Boolean adapter, which returns null for a JSON null
     * instead of failing. The four optional flags therefore accept both null and absence.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowMultipleServices")

    /**
     * advanceBookDays is the only Int here; the other numeric fields are Long.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "advanceBookDays")

    override fun fromJson(reader: JsonReader): CartResponse.Barber {
        reader.beginObject()
        // A local that is still null after the loop means its key was never seen, and for the
        // seven required fields that leads to missingProperty.
        var advanceBookDays: Int? = null
        var advanceCancelMinutes: Long? = null
        var order: Long? = null
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var photos: List<PhotoResponse>? = null
        var allowMultipleServices: Boolean? = null
        var tipEnabled: Boolean? = null
        var canCustomerCancel: Boolean? = null
        var bookNoPay: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                2 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                3 -> photos = listOfPhotoResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("photos", "photos", reader)
                4 -> order = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("order", "order", reader)
                5 -> allowMultipleServices = nullableBooleanAdapter.fromJson(reader)
                // The JSON key is "advanceCancelMins" but the property is advanceCancelMinutes.
                // Both names go into the error, so a failure can be traced from either side.
                6 -> advanceCancelMinutes = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("advanceCancelMinutes", "advanceCancelMins", reader)
                7 -> advanceBookDays = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("advanceBookDays", "advanceBookDays", reader)
                // No null check follows the three flag branches: a null or absent flag stays null
                // and is passed on as such.
                8 -> tipEnabled = nullableBooleanAdapter.fromJson(reader)
                9 -> canCustomerCancel = nullableBooleanAdapter.fromJson(reader)
                10 -> bookNoPay = nullableBooleanAdapter.fromJson(reader)
                else -> {}
            }
        }
        reader.endObject()
        return CartResponse.Barber(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            photos = photos ?: throw Util.missingProperty("photos", "photos", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            allowMultipleServices = allowMultipleServices,
            advanceCancelMinutes = advanceCancelMinutes
                ?: throw Util.missingProperty("advanceCancelMinutes", "advanceCancelMins", reader),
            advanceBookDays = advanceBookDays
                ?: throw Util.missingProperty("advanceBookDays", "advanceBookDays", reader),
            tipEnabled = tipEnabled,
            canCustomerCancel = canCustomerCancel,
            bookNoPay = bookNoPay,
        )
    }

    /**
     * A null barber is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CartResponse.Barber?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("photos")
        listOfPhotoResponseAdapter.toJson(writer, value_.photos)
        writer.name("order")
        longAdapter.toJson(writer, value_.order)
        writer.name("allowMultipleServices")
        nullableBooleanAdapter.toJson(writer, value_.allowMultipleServices)
        // Written under the JSON key rather than the property name, so output read back by
        // fromJson lands in branch 6 again.
        writer.name("advanceCancelMins")
        longAdapter.toJson(writer, value_.advanceCancelMinutes)
        writer.name("advanceBookDays")
        intAdapter.toJson(writer, value_.advanceBookDays)
        writer.name("tipEnabled")
        nullableBooleanAdapter.toJson(writer, value_.tipEnabled)
        writer.name("canCustomerCancel")
        nullableBooleanAdapter.toJson(writer, value_.canCustomerCancel)
        writer.name("bookNoPay")
        nullableBooleanAdapter.toJson(writer, value_.bookNoPay)
        writer.endObject()
    }

    /**
     * 41 matches the length of the appended label.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(CartResponse.Barber)")
    }
}
