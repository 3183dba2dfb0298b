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
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {
    /**
     * A name's position in this list is the number b's when matches on: 0 is id, 3 is
     * formattedResult, and 4 is source, whose shape type names.
     */
    private val options: Options = Options.of(
        "id", "shopId", "type", "formattedResult", "source"
    )

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * A nullable String adapter, which b and f also use for formattedResult because it has the
     * same type.
     */
    private val shopIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "shopId")
    private val typeAdapter: JsonAdapter<SearchType> =
        moshi.adapter(SearchType::class.java, emptySet(), "type")
    private val sourceAddressAdapter: JsonAdapter<Address?> =
        moshi.adapter(Address::class.java, emptySet(), "sourceAddress")
    private val sourceShopAdapter: JsonAdapter<SearchShopResponse?> =
        moshi.adapter(SearchShopResponse::class.java, emptySet(), "sourceShop")
    private val sourceBarberAdapter: JsonAdapter<SearchBarberResponse?> =
        moshi.adapter(SearchBarberResponse::class.java, emptySet(), "sourceBarber")
    private val sourceBrandAdapter: JsonAdapter<SearchBrandResponse?> =
        moshi.adapter(SearchBrandResponse::class.java, emptySet(), "sourceBrand")

    /**
     * Every local starts null, so a key that never appears leaves its property null, or causes a
     * throw after the loop if that property is id or type.
     */
    override fun fromJson(reader: JsonReader): SearchResponse {
        var id: String? = null
        var shopId: String? = null
        var type: SearchType? = null
        var formattedResult: String? = null
        var sourceAddress: Address? = null
        var sourceShop: SearchShopResponse? = null
        var sourceBarber: SearchBarberResponse? = null
        var sourceBrand: SearchBrandResponse? = null
        var source: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 assigns nothing; it calls L and P, and then the loop
                    // continues.
                    reader.skipName()
                    reader.skipValue()
                }

                // A required value that comes back null throws at once through Util.j, which gets
                // the property name and the key.
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> shopId = shopIdAdapter.fromJson(reader)
                2 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                3 -> formattedResult = shopIdAdapter.fromJson(reader)
                4 -> source = reader.readJsonValue()
            }
        }
        reader.endObject()
        // source may come before type, so it is decoded only now, into the property type names.
        when (type) {
            SearchType.ADDRESS -> sourceAddress = sourceAddressAdapter.fromJsonValue(source)
            SearchType.SHOP -> sourceShop = sourceShopAdapter.fromJsonValue(source)
            SearchType.BARBER -> sourceBarber = sourceBarberAdapter.fromJsonValue(source)
            SearchType.BRAND -> sourceBrand = sourceBrandAdapter.fromJsonValue(source)
            null -> Unit
        }
        // A required key that never appeared is caught here through Util.e instead; for example, an
        // object that holds only type fails on id.
        return SearchResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            shopId = shopId,
            type = type ?: throw Util.missingProperty("type", "type", reader),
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
    override fun toJson(writer: JsonWriter, value_: SearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("shopId")
        shopIdAdapter.toJson(writer, value_.shopId)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("formattedResult")
        shopIdAdapter.toJson(writer, value_.formattedResult)
        writer.name("source")
        sourceAddressAdapter.toJson(writer, value_.sourceAddress)
        writer.name("source")
        sourceShopAdapter.toJson(writer, value_.sourceShop)
        writer.name("source")
        sourceBarberAdapter.toJson(writer, value_.sourceBarber)
        writer.name("source")
        sourceBrandAdapter.toJson(writer, value_.sourceBrand)
        writer.endObject()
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
