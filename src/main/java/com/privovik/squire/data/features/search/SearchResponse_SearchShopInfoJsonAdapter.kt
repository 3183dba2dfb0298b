/*
 * Reads and writes SearchShopInfo, a required id and name, through a single String adapter taken
 * from the moshi parameter. b throws when either value is null or its key is absent.
 */
package com.privovik.squire.data.features.search

import com.privovik.squire.data.features.search.SearchResponse.SearchShopInfo
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class SearchResponse_SearchShopInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SearchShopInfo>() {
    private val options: Options = Options.of("id", "name")

    /**
     * This one adapter serves both keys, since id and name are both non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): SearchShopInfo {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        // Reached only after the loop; a key that never appeared throws here through Util.e.
        return SearchShopInfo(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchShopInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * The capacity of 51 is 21 for the prefix, 29 for SearchResponse.SearchShopInfo and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(51).run {
            append("GeneratedJsonAdapter(").append("SearchResponse.SearchShopInfo")
                .append(')')
            toString()
        }
    }
}
