package com.privovik.squire.data.features.barbers.api

import com.privovik.squire.data.features.common.PhotoResponse
import g8.c_2
import rl.c0_2
import rl.m_2
import rl.p_2
import rl.s_2
import tl.e_2
import ui.o_2

internal class BarberResponseJsonAdapter(
    moshi: c0_2
) : m_2<BarberResponse>() {
    /**
     * The position of each name here is the index returned by reader.G, so the when branches below
     * must stay in this order.
     */
    private val options: c_2 = c_2.b(
        "id", "firstName", "lastName", "photos", "instagram", "requirePasscode",
        "shop", "order", "allowMultipleServices", "advanceCancelMins", "advanceBookDays",
        "tipEnabled", "canCustomerCancel", "bookNoPay"
    )

    private val stringAdapter: m_2<String> = moshi.c(
        String::class.java, emptySet(), "id")

    private val photosAdapter: m_2<List<PhotoResponse>> = moshi.c(
        o_2.s0(PhotoResponse::class.java),
        emptySet(), "photos")

    private val instagramNickNameAdapter: m_2<String?> = moshi.c(
        String::class.java, emptySet(), "instagramNickName")

    /**
     * One nullable Boolean adapter is shared by every optional flag, because they all decode the
     * same way.
     */
    private val booleanAdapter: m_2<Boolean?> = moshi.c(
        Boolean::class.javaObjectType, emptySet(), "requirePasscode")

    private val shopResponseAdapter: m_2<BarberResponse.InnerShopResponse> = moshi.c(
        BarberResponse.InnerShopResponse::class.java,
        emptySet(), "shopResponse")

    private val longAdapter: m_2<Long> = moshi.c(
        Long::class.javaPrimitiveType!!,
        emptySet(), "order")

    private val intAdapter: m_2<Int> = moshi.c(
        Int::class.javaPrimitiveType!!,
        emptySet(), "advanceBookDays")

    /**
     * Required fields fail right away on an explicit JSON null. Missing fields are only detected
     * after the whole object has been read.
     */
    override fun b(reader: p_2): BarberResponse? {
        reader.b()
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

        while (reader.e()) {
            val i = reader.G(options)
            when (i) {
                -1 -> {
                    reader.L()
                    reader.P()
                    continue
                }

                0 -> {
                    id = stringAdapter.b(reader)
                    if (id == null) throw e_2.j(
                        "id", "id", reader
                    )
                    continue
                }

                1 -> {
                    firstName = stringAdapter.b(reader)
                    if (firstName == null) throw e_2.j(
                        "firstName", "firstName", reader
                    )
                    continue
                }

                2 -> {
                    lastName = stringAdapter.b(reader)
                    if (lastName == null) throw e_2.j(
                        "lastName", "lastName", reader
                    )
                    continue
                }

                3 -> {
                    photos = photosAdapter.b(reader)
                    if (photos == null) throw e_2.j(
                        "photos", "photos", reader
                    )
                    continue
                }

                // instagram, requirePasscode, allowMultipleServices, tipEnabled, canCustomerCancel
                // and bookNoPay accept null and absence. toBarber supplies the defaults.
                4 -> {
                    instagramNickName = instagramNickNameAdapter.b(reader)
                    continue
                }

                5 -> {
                    requirePasscode = booleanAdapter.b(reader)
                    continue
                }

                6 -> {
                    shopResponse = shopResponseAdapter.b(reader)
                    if (shopResponse == null) throw e_2.j(
                        "shopResponse", "shop", reader
                    )
                    continue
                }

                7 -> {
                    order = longAdapter.b(reader)
                    if (order == null) throw e_2.j(
                        "order", "order", reader
                    )
                    continue
                }

                8 -> {
                    allowMultipleServices = booleanAdapter.b(reader)
                    continue
                }

                9 -> {
                    // advanceCancelMins in JSON maps to advanceCancelMinutes. Error messages name
                    // both the property and the JSON key.
                    advanceCancelMinutes = longAdapter.b(reader)
                    if (advanceCancelMinutes == null) throw e_2.j(
                        "advanceCancelMinutes", "advanceCancelMins", reader
                    )
                    continue
                }

                10 -> {
                    advanceBookDays = intAdapter.b(reader)
                    if (advanceBookDays == null) throw e_2.j(
                        "advanceBookDays", "advanceBookDays", reader
                    )
                    continue
                }

                11 -> {
                    tipEnabled = booleanAdapter.b(reader)
                    continue
                }

                12 -> {
                    canCustomerCancel = booleanAdapter.b(reader)
                    continue
                }

                13 -> {
                    bookNoPay = booleanAdapter.b(reader)
                    continue
                }
            }
        }

        // After the object closes, any required key that never appeared throws here. The checks
        // run in declaration order, so the first missing field is the one reported.
        reader.d()

        if (id == null) throw e_2.e(
            "id", "id", reader
        )
        if (firstName == null) throw e_2.e(
            "firstName", "firstName", reader
        )
        if (lastName == null) throw e_2.e(
            "lastName", "lastName", reader
        )
        if (photos == null) throw e_2.e(
            "photos", "photos", reader
        )
        if (shopResponse == null) throw e_2.e(
            "shopResponse", "shop", reader
        )
        if (order == null) throw e_2.e(
            "order", "order", reader
        )
        val tmpOrder = order

        if (advanceCancelMinutes == null) throw e_2.e(
            "advanceCancelMinutes", "advanceCancelMins", reader
        )
        val tmpAdvanceCancelMinutes = advanceCancelMinutes

        if (advanceBookDays == null) throw e_2.e(
            "advanceBookDays", "advanceBookDays", reader
        )
        val tmpAdvanceBookDays = advanceBookDays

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

    override fun f(
        writer: s_2,
        value: BarberResponse?
    ) {
        // Null is rejected rather than written as JSON null; callers need a null-safe wrapper to
        // write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written with their JSON names (instagram, shop, advanceCancelMins), so the
        // output reads back through this adapter. Null optional flags are handed to the Boolean
        // adapter as they are.
        writer.b()
        writer.d("id")
        stringAdapter.f(
            writer, value.id
        )
        writer.d("firstName")
        stringAdapter.f(
            writer, value.firstName
        )
        writer.d("lastName")
        stringAdapter.f(
            writer, value.lastName
        )
        writer.d("photos")
        photosAdapter.f(
            writer, value.photos
        )
        writer.d("instagram")
        instagramNickNameAdapter.f(
            writer, value.instagramNickName
        )
        writer.d("requirePasscode")
        booleanAdapter.f(
            writer, value.requirePasscode
        )
        writer.d("shop")
        shopResponseAdapter.f(
            writer, value.shopResponse
        )
        writer.d("order")
        longAdapter.f(
            writer, value.order
        )
        writer.d("allowMultipleServices")
        booleanAdapter.f(
            writer, value.allowMultipleServices
        )
        writer.d("advanceCancelMins")
        longAdapter.f(
            writer,
            value.advanceCancelMinutes
        )
        writer.d("advanceBookDays")
        intAdapter.f(
            writer, value.advanceBookDays
        )
        writer.d("tipEnabled")
        booleanAdapter.f(
            writer, value.tipEnabled
        )
        writer.d("canCustomerCancel")
        booleanAdapter.f(
            writer, value.canCustomerCancel
        )
        writer.d("bookNoPay")
        booleanAdapter.f(
            writer, value.bookNoPay
        )
        writer.c()
    }

    override fun toString(): String {
        return buildString(36) { append("GeneratedJsonAdapter(BarberResponse)") }
    }
}
