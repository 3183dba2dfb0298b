/*
 * Adapts SearchResponse for Moshi by going through plain JSON values. On reading, each field is
 * taken from a map read in one pass and converted with the adapter for its type. On writing, a map
 * is built in the same key order and handed to the adapter for Any. All nested adapters are looked
 * up in the constructor, so the given Moshi must be able to supply each of them when this adapter
 * is created.
 */
package com.privovik.squire.data.network.adapters

import com.privovik.squire.data.features.search.SearchResponse
import com.privovik.squire.data.features.search.SearchResponse.SearchType
import com.privovik.squire.data.features.shops.ShopResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A search result's "source" object has the shape its "type" names: an address, a shop, a barber
 * or a brand. The object is read whole first, as "source" may come before "type", then source is
 * decoded with the adapter of that type into the matching property; the other three stay null.
 */
class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {

    /**
     * Writes the built map, including the nested maps and lists produced by toJsonValue, as plain
     * JSON.
     */
    private val valueAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    /**
     * Converts the "type" value to and from SearchType in whatever form this Moshi uses for that
     * enum.
     */
    private val typeAdapter: JsonAdapter<SearchType> = moshi.adapter(SearchType::class.java)
    private val addressAdapter: JsonAdapter<ShopResponse.Address> = moshi.adapter(ShopResponse.Address::class.java)
    private val shopAdapter: JsonAdapter<SearchResponse.SearchShopResponse> =
        moshi.adapter(SearchResponse.SearchShopResponse::class.java)
    private val barberAdapter: JsonAdapter<SearchResponse.SearchBarberResponse> =
        moshi.adapter(SearchResponse.SearchBarberResponse::class.java)
    private val brandAdapter: JsonAdapter<SearchResponse.SearchBrandResponse> =
        moshi.adapter(SearchResponse.SearchBrandResponse::class.java)

    override fun fromJson(reader: JsonReader): SearchResponse? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        // Reads the whole object into a map first; input that is not an object fails at this cast.
        val json = reader.readJsonValue() as Map<*, *>
        // Both id and type are required and throw when absent or null, while shopId and
        // formattedResult may be missing and then stay null.
        val id = json["id"]?.let { stringAdapter.fromJsonValue(it) }
            ?: throw Util.missingProperty("id", "id", reader)
        val type = json["type"]?.let { typeAdapter.fromJsonValue(it) }
            ?: throw Util.missingProperty("type", "type", reader)
        // The source is kept raw until the type is known. For example, type SHOP with a source
        // object fills only sourceShop, and a missing source leaves all four null.
        val source = json["source"]
        return SearchResponse(
            id = id,
            shopId = json["shopId"]?.let { stringAdapter.fromJsonValue(it) },
            type = type,
            formattedResult = json["formattedResult"]?.let { stringAdapter.fromJsonValue(it) },
            sourceAddress = if (type == SearchType.ADDRESS && source != null) addressAdapter.fromJsonValue(source) else null,
            sourceShop = if (type == SearchType.SHOP && source != null) shopAdapter.fromJsonValue(source) else null,
            sourceBarber = if (type == SearchType.BARBER && source != null) barberAdapter.fromJsonValue(source) else null,
            sourceBrand = if (type == SearchType.BRAND && source != null) brandAdapter.fromJsonValue(source) else null,
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Only the property that matches the type is written as source; a filled property of
        // another type is dropped, and an empty match writes null.
        val source: Any? = when (value.type) {
            SearchType.ADDRESS -> value.sourceAddress?.let { addressAdapter.toJsonValue(it) }
            SearchType.SHOP -> value.sourceShop?.let { shopAdapter.toJsonValue(it) }
            SearchType.BARBER -> value.sourceBarber?.let { barberAdapter.toJsonValue(it) }
            SearchType.BRAND -> value.sourceBrand?.let { brandAdapter.toJsonValue(it) }
        }
        // The linked map keeps the keys in this order in the output. Null values, such as a
        // missing shopId, are passed on, and whether they appear depends on the writer's
        // serializeNulls setting.
        val json = linkedMapOf<String, Any?>(
            "id" to value.id,
            "shopId" to value.shopId,
            "type" to typeAdapter.toJsonValue(value.type),
            "formattedResult" to value.formattedResult,
            "source" to source,
        )
        valueAdapter.toJson(writer, json)
    }
}
