/*
 * Reads and writes SearchShopInfo, a required id and name, through a single String adapter taken
 * from the moshi parameter. b throws when either value is null or its key is absent.
 */
package com.privovik.squire.data.features.search

import com.privovik.squire.data.features.search.SearchResponse.SearchShopInfo
import com.squareup.moshi.JsonReader.Options as c_2
import com.squareup.moshi.Moshi as c0_2
import com.squareup.moshi.JsonAdapter as m_2
import com.squareup.moshi.JsonReader as p_2
import com.squareup.moshi.JsonWriter as s_2
import com.squareup.moshi.internal.Util as e_2

class SearchResponse_SearchShopInfoJsonAdapter(moshi: c0_2) : m_2<SearchShopInfo>() {
    private val options: c_2 = c_2.of("id", "name")

    /**
     * This one adapter serves both keys, since id and name are both non-null Strings.
     */
    private val stringAdapter: m_2<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: p_2): SearchShopInfo {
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
                    ?: throw e_2.unexpectedNull("id", "id", reader)

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw e_2.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        // Reached only after the loop; a key that never appeared throws here through e_2.e.
        return SearchShopInfo(
            id = id ?: throw e_2.missingProperty("id", "id", reader),
            name = name ?: throw e_2.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: s_2, value_: SearchShopInfo?) {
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
