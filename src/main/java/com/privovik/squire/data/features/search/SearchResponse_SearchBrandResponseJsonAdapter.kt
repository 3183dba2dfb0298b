/*
 * Reads and writes SearchBrandResponse key by key. Both String values go through the one
 * idAdapter, and shops goes through a list adapter. The id property is stored under the key
 * objectID, so both error calls name id together with objectID.
 */
package com.privovik.squire.data.features.search

import com.privovik.squire.data.features.search.SearchResponse.SearchBrandResponse
import com.privovik.squire.data.features.search.SearchResponse.SearchShopInfo
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class SearchResponse_SearchBrandResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchBrandResponse>() {
    /**
     * Index 0 matches objectID and fills id, 1 fills name and 2 fills shops.
     */
    private val options: Options = Options.of("objectID", "name", "shops")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val shopsAdapter: JsonAdapter<List<SearchShopInfo>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SearchShopInfo::class.java), emptySet(), "shops"
    )

    override fun fromJson(reader: JsonReader): SearchBrandResponse {
        var id: String? = null
        var name: String? = null
        var shops: List<SearchShopInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "objectID", reader)

                // Uses idAdapter because name is also a non-null String, and a null value throws
                // just as it does for id.
                1 -> name = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> shops = shopsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SearchBrandResponse(
            id = id ?: throw Util.missingProperty("id", "objectID", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            shops = shops
        )
    }

    /**
     * Writes objectID, name and shops in that order, and throws when the value is null.
     */
    override fun toJson(writer: JsonWriter, value_: SearchBrandResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("objectID")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        idAdapter.toJson(writer, value_.name)
        writer.name("shops")
        shopsAdapter.toJson(writer, value_.shops)
        writer.endObject()
    }

    /**
     * The capacity of 56 is 21 for the prefix, 34 for SearchResponse.SearchBrandResponse and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(56).run {
            append("GeneratedJsonAdapter(").append("SearchResponse.SearchBrandResponse")
                .append(')')
            toString()
        }
    }
}
