/*
 * Converts BarberResponse to and from JSON by hand for Moshi. fromJson walks the object's keys
 * once, matching each against the options table and handing its value to one of seven sub-adapters
 * taken from the Moshi instance at construction, then checks that every required key was seen
 * before building the response. toJson writes the fourteen keys back in a fixed order through the
 * same sub-adapters. Both directions use the JSON key names, not the Kotlin property names, so
 * instagramNickName travels as instagram, shopResponse as shop and advanceCancelMinutes as
 * advanceCancelMins.
 */
package com.privovik.squire.data.features.barbers.api

import com.privovik.squire.data.features.common.PhotoResponse
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

internal class BarberResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BarberResponse>() {
    /**
     * Position in this list is the index selectName returns and the number each when branch in
     * fromJson matches on, so a key added here must be appended, or every later branch renumbered
     * to keep them aligned.
     */
    private val options: Options = Options.of(
        "id", "firstName", "lastName", "photos", "instagram", "requirePasscode",
        "shop", "order", "allowMultipleServices", "advanceCancelMins", "advanceBookDays",
        "tipEnabled", "canCustomerCancel", "bookNoPay"
    )

    /**
     * Shared by id, firstName and lastName; the last argument only names the field in error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id")

    private val photosAdapter: JsonAdapter<List<PhotoResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PhotoResponse::class.java),
        emptySet(), "photos")

    private val instagramNickNameAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "instagramNickName")

    /**
     * One adapter serves all five optional flags, requirePasscode, allowMultipleServices,
     * tipEnabled, canCustomerCancel and bookNoPay; the boxed Java type lets it yield null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "requirePasscode")

    private val shopResponseAdapter: JsonAdapter<BarberResponse.InnerShopResponse> = moshi.adapter(
        BarberResponse.InnerShopResponse::class.java,
        emptySet(), "shopResponse")

    /**
     * Requested with the primitive long type and shared by order and advanceCancelMinutes.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "order")

    /**
     * Primitive int adapter, used only for advanceBookDays.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(), "advanceBookDays")

    /**
     * Each field starts as null so that after the loop a null means the key never appeared. A
     * required key holding JSON null fails at once with unexpectedNull, while a required key that
     * is absent fails after endObject with missingProperty; both name the Kotlin property first
     * and the JSON key second. Optional keys accept null or absence alike. If a key repeats, the
     * later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): BarberResponse? {
        reader.beginObject()
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var photos: List<PhotoResponse>? = null
        var instagramNickName: String? = null
        var requirePasscode: Boolean? = null
        var shopResponse: BarberResponse.InnerShopResponse? = null
        var order: Long? = null
        var allowMultipleServices: Boolean? = null
        var advanceCancelMinutes: Long? = null
        var advanceBookDays: Int? = null
        var tipEnabled: Boolean? = null
        var canCustomerCancel: Boolean? = null
        var bookNoPay: Boolean? = null

        while (reader.hasNext()) {
            // Gives the key's index in options, or -1 for a key not listed there.
            val i = reader.selectName(options)
            when (i) {
                -1 -> {
                    // Unknown keys are consumed together with their values, nested objects
                    // included, so extra server fields do not break decoding.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                    continue
                }

                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) throw Util.unexpectedNull(
                        "firstName", "firstName", reader
                    )
                    continue
                }

                2 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) throw Util.unexpectedNull(
                        "lastName", "lastName", reader
                    )
                    continue
                }

                3 -> {
                    photos = photosAdapter.fromJson(reader)
                    if (photos == null) throw Util.unexpectedNull(
                        "photos", "photos", reader
                    )
                    continue
                }

                4 -> {
                    instagramNickName = instagramNickNameAdapter.fromJson(reader)
                    continue
                }

                5 -> {
                    requirePasscode = booleanAdapter.fromJson(reader)
                    continue
                }

                6 -> {
                    shopResponse = shopResponseAdapter.fromJson(reader)
                    if (shopResponse == null) throw Util.unexpectedNull(
                        "shopResponse", "shop", reader
                    )
                    continue
                }

                7 -> {
                    order = longAdapter.fromJson(reader)
                    if (order == null) throw Util.unexpectedNull(
                        "order", "order", reader
                    )
                    continue
                }

                8 -> {
                    allowMultipleServices = booleanAdapter.fromJson(reader)
                    continue
                }

                9 -> {
                    advanceCancelMinutes = longAdapter.fromJson(reader)
                    if (advanceCancelMinutes == null) throw Util.unexpectedNull(
                        "advanceCancelMinutes", "advanceCancelMins", reader
                    )
                    continue
                }

                10 -> {
                    advanceBookDays = intAdapter.fromJson(reader)
                    if (advanceBookDays == null) throw Util.unexpectedNull(
                        "advanceBookDays", "advanceBookDays", reader
                    )
                    continue
                }

                11 -> {
                    tipEnabled = booleanAdapter.fromJson(reader)
                    continue
                }

                12 -> {
                    canCustomerCancel = booleanAdapter.fromJson(reader)
                    continue
                }

                13 -> {
                    bookNoPay = booleanAdapter.fromJson(reader)
                    continue
                }
            }
        }

        // Consumes the closing brace before the required-field checks, so a missing key is
        // reported only once the whole object has been read.
        reader.endObject()

        if (id == null) throw Util.missingProperty(
            "id", "id", reader
        )
        if (firstName == null) throw Util.missingProperty(
            "firstName", "firstName", reader
        )
        if (lastName == null) throw Util.missingProperty(
            "lastName", "lastName", reader
        )
        if (photos == null) throw Util.missingProperty(
            "photos", "photos", reader
        )
        if (shopResponse == null) throw Util.missingProperty(
            "shopResponse", "shop", reader
        )
        if (order == null) throw Util.missingProperty(
            "order", "order", reader
        )
        val tmpOrder = order

        if (advanceCancelMinutes == null) throw Util.missingProperty(
            "advanceCancelMinutes", "advanceCancelMins", reader
        )
        val tmpAdvanceCancelMinutes = advanceCancelMinutes

        if (advanceBookDays == null) throw Util.missingProperty(
            "advanceBookDays", "advanceBookDays", reader
        )
        val tmpAdvanceBookDays = advanceBookDays

        // By here id, firstName, lastName, photos, shopResponse, order, advanceCancelMinutes and
        // advanceBookDays are known non-null; the six optional fields pass through as read,
        // possibly null.
        return BarberResponse(
            id = id,
            firstName = firstName,
            lastName = lastName,
            photos = photos,
            instagramNickName = instagramNickName,
            requirePasscode = requirePasscode,
            shopResponse = shopResponse,
            order = tmpOrder,
            allowMultipleServices = allowMultipleServices,
            advanceCancelMinutes = tmpAdvanceCancelMinutes,
            advanceBookDays = tmpAdvanceBookDays,
            tipEnabled = tipEnabled,
            canCustomerCancel = canCustomerCancel,
            bookNoPay = bookNoPay,
        )
    }

    /**
     * Writes keys in the same order as options, using the JSON names; the nullable fields are
     * handed to their adapters even when null, and whether a null reaches the output then depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: BarberResponse?
    ) {
        // A null top-level value is refused here rather than written, so callers that may pass
        // null need the wrapped adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer, value.id
        )
        writer.name("firstName")
        stringAdapter.toJson(
            writer, value.firstName
        )
        writer.name("lastName")
        stringAdapter.toJson(
            writer, value.lastName
        )
        writer.name("photos")
        photosAdapter.toJson(
            writer, value.photos
        )
        writer.name("instagram")
        instagramNickNameAdapter.toJson(
            writer, value.instagramNickName
        )
        writer.name("requirePasscode")
        booleanAdapter.toJson(
            writer, value.requirePasscode
        )
        writer.name("shop")
        shopResponseAdapter.toJson(
            writer, value.shopResponse
        )
        writer.name("order")
        longAdapter.toJson(
            writer, value.order
        )
        writer.name("allowMultipleServices")
        booleanAdapter.toJson(
            writer, value.allowMultipleServices
        )
        writer.name("advanceCancelMins")
        longAdapter.toJson(
            writer,
            value.advanceCancelMinutes
        )
        writer.name("advanceBookDays")
        intAdapter.toJson(
            writer, value.advanceBookDays
        )
        writer.name("tipEnabled")
        booleanAdapter.toJson(
            writer, value.tipEnabled
        )
        writer.name("canCustomerCancel")
        booleanAdapter.toJson(
            writer, value.canCustomerCancel
        )
        writer.name("bookNoPay")
        booleanAdapter.toJson(
            writer, value.bookNoPay
        )
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 36 is the exact length of the label: 20 for GeneratedJsonAdapter, 14 for
        // BarberResponse and 2 for the parentheses.
        return buildString(36) { append("GeneratedJsonAdapter(BarberResponse)") }
    }
}
