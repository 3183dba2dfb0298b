/*
 * Reads and writes SearchBarberResponse key by key, with one adapter for the name and two list
 * adapters built from the moshi parameter. b fills three locals and requires only name.
 */
package com.privovik.squire.data.features.search

import com.privovik.squire.data.features.common.PhotoResponse
import com.privovik.squire.data.features.search.SearchResponse.SearchBarberResponse
import com.privovik.squire.data.features.search.SearchResponse.SearchShopInfo
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class SearchResponse_SearchBarberResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchBarberResponse>() {
    /**
     * Positions 0, 1 and 2 are the when branches that set name, photos and shops.
     */
    private val options: Options = Options.of("name", "photos", "shops")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * The element type is wrapped by Types.s0 before it is passed to moshi.c; shopsAdapter is built
     * the same way for SearchShopInfo.
     */
    private val photosAdapter: JsonAdapter<List<PhotoResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PhotoResponse::class.java), emptySet(), "photos")
    private val shopsAdapter: JsonAdapter<List<SearchShopInfo>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SearchShopInfo::class.java), emptySet(), "shops"
    )

    override fun fromJson(reader: JsonReader): SearchBarberResponse {
        var name: String? = null
        var photos: List<PhotoResponse>? = null
        var shops: List<SearchShopInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null name throws here; a missing name throws after the loop through Util.e.
                0 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                // photos and shops take null freely, and so does an absent key.
                1 -> photos = photosAdapter.fromJson(reader)
                2 -> shops = shopsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SearchBarberResponse(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            photos = photos,
            shops = shops
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchBarberResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("photos")
        photosAdapter.toJson(writer, value_.photos)
        writer.name("shops")
        shopsAdapter.toJson(writer, value_.shops)
        writer.endObject()
    }

    /**
     * The capacity of 57 is 21 for the prefix, 35 for SearchResponse.SearchBarberResponse and 1
     * for the closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(57).run {
            append("GeneratedJsonAdapter(").append("SearchResponse.SearchBarberResponse")
                .append(')')
            toString()
        }
    }
}
