/*
 * Reads and writes SearchResponse values key by key through the reader and writer passed in. One
 * sub-adapter per property type is taken from the moshi parameter at construction and reused on
 * every call. b collects each matched value into a local, then builds the object after the loop. f
 * writes the properties back in constructor order under the same key names. id and type are the
 * only required values, and every other property stays null when its key is absent.
 */
package com.privovik.squire.data.features.search

import com.privovik.squire.data.features.search.SearchResponse.SearchBarberResponse
import com.privovik.squire.data.features.search.SearchResponse.SearchBrandResponse
import com.privovik.squire.data.features.search.SearchResponse.SearchShopResponse
import com.privovik.squire.data.features.search.SearchResponse.SearchType
import com.privovik.squire.data.features.shops.ShopResponse.Address
import g8.c_2
import rl.c0_2
import rl.m_2
import rl.p_2
import rl.s_2
import tl.e_2

class SearchResponseJsonAdapter(moshi: c0_2) : m_2<SearchResponse>() {
    /**
     * A name's position in this list is the number b's when matches on: 0 is id, 3 is
     * formattedResult, and the four source entries sit at 4 through 7.
     */
    private val options: c_2 = c_2.b(
        "id", "shopId", "type", "formattedResult",
        "source", "source", "source", "source"
    )

    private val idAdapter: m_2<String> = moshi.c(String::class.java, emptySet(), "id")
    /**
     * A nullable String adapter, which b and f also use for formattedResult because it has the
     * same type.
     */
    private val shopIdAdapter: m_2<String?> =
        moshi.c(String::class.java, emptySet(), "shopId")
    private val typeAdapter: m_2<SearchType> =
        moshi.c(SearchType::class.java, emptySet(), "type")
    private val sourceAddressAdapter: m_2<Address?> =
        moshi.c(Address::class.java, emptySet(), "sourceAddress")
    private val sourceShopAdapter: m_2<SearchShopResponse?> =
        moshi.c(SearchShopResponse::class.java, emptySet(), "sourceShop")
    private val sourceBarberAdapter: m_2<SearchBarberResponse?> =
        moshi.c(SearchBarberResponse::class.java, emptySet(), "sourceBarber")
    private val sourceBrandAdapter: m_2<SearchBrandResponse?> =
        moshi.c(SearchBrandResponse::class.java, emptySet(), "sourceBrand")

    /**
     * Every local starts null, so a key that never appears leaves its property null, or causes a
     * throw after the loop if that property is id or type.
     */
    override fun b(reader: p_2): SearchResponse {
        var id: String? = null
        var shopId: String? = null
        var type: SearchType? = null
        var formattedResult: String? = null
        var sourceAddress: Address? = null
        var sourceShop: SearchShopResponse? = null
        var sourceBarber: SearchBarberResponse? = null
        var sourceBrand: SearchBrandResponse? = null
        reader.b()
        while (reader.e()) {
            when (reader.G(options)) {
                -1 -> {
                    // A result of -1 assigns nothing; it calls L and P, and then the loop
                    // continues.
                    reader.L()
                    reader.P()
                }

                // A required value that comes back null throws at once through e_2.j, which gets
                // the property name and the key.
                0 -> id = idAdapter.b(reader)
                    ?: throw e_2.j("id", "id", reader)

                1 -> shopId = shopIdAdapter.b(reader)
                2 -> type = typeAdapter.b(reader)
                    ?: throw e_2.j("type", "type", reader)

                3 -> formattedResult = shopIdAdapter.b(reader)
                4 -> sourceAddress = sourceAddressAdapter.b(reader)
                5 -> sourceShop = sourceShopAdapter.b(reader)
                6 -> sourceBarber = sourceBarberAdapter.b(reader)
                7 -> sourceBrand = sourceBrandAdapter.b(reader)
            }
        }
        reader.d()
        // A required key that never appeared is caught here through e_2.e instead; for example, an
        // object that holds only type fails on id.
        return SearchResponse(
            id = id ?: throw e_2.e("id", "id", reader),
            shopId = shopId,
            type = type ?: throw e_2.e("type", "type", reader),
            formattedResult = formattedResult,
            sourceAddress = sourceAddress,
            sourceShop = sourceShop,
            sourceBarber = sourceBarber,
            sourceBrand = sourceBrand
        )
    }

    /**
     * Null input throws at once. Otherwise the order is id, shopId, type, formattedResult, then
     * the four source values, each under the key source.
     */
    override fun f(writer: s_2, value_: SearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.d("id")
        idAdapter.f(writer, value_.id)
        writer.d("shopId")
        shopIdAdapter.f(writer, value_.shopId)
        writer.d("type")
        typeAdapter.f(writer, value_.type)
        writer.d("formattedResult")
        shopIdAdapter.f(writer, value_.formattedResult)
        writer.d("source")
        sourceAddressAdapter.f(writer, value_.sourceAddress)
        writer.d("source")
        sourceShopAdapter.f(writer, value_.sourceShop)
        writer.d("source")
        sourceBarberAdapter.f(writer, value_.sourceBarber)
        writer.d("source")
        sourceBrandAdapter.f(writer, value_.sourceBrand)
        writer.c()
    }

    /**
     * The capacity of 36 equals the result's exact length: 21 characters for the prefix, 14 for
     * SearchResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(36).run {
            append("GeneratedJsonAdapter(").append("SearchResponse").append(')')
            toString()
        }
    }
}
