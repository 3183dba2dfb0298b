/*
 * Reads and writes SearchBrandResponse key by key. Both String values go through the one
 * idAdapter, and shops goes through a list adapter. The id property is stored under the key
 * objectID, so both error calls name id together with objectID.
 */
package com.privovik.squire.data.features.search

import com.privovik.squire.data.features.search.SearchResponse.SearchBrandResponse
import com.privovik.squire.data.features.search.SearchResponse.SearchShopInfo
import g8.c_2
import rl.c0_2
import rl.m_2
import rl.p_2
import rl.s_2
import tl.e_2
import ui.o_2

class SearchResponse_SearchBrandResponseJsonAdapter(moshi: c0_2) : m_2<SearchBrandResponse>() {
    /**
     * Index 0 matches objectID and fills id, 1 fills name and 2 fills shops.
     */
    private val options: c_2 = c_2.b("objectID", "name", "shops")

    private val idAdapter: m_2<String> = moshi.c(String::class.java, emptySet(), "id")
    private val shopsAdapter: m_2<List<SearchShopInfo>?> = moshi.c(
        o_2.s0(SearchShopInfo::class.java), emptySet(), "shops"
    )

    override fun b(reader: p_2): SearchBrandResponse {
        var id: String? = null
        var name: String? = null
        var shops: List<SearchShopInfo>? = null
        reader.b()
        while (reader.e()) {
            when (reader.G(options)) {
                -1 -> {
                    reader.L()
                    reader.P()
                }

                0 -> id = idAdapter.b(reader)
                    ?: throw e_2.j("id", "objectID", reader)

                // Uses idAdapter because name is also a non-null String, and a null value throws
                // just as it does for id.
                1 -> name = idAdapter.b(reader)
                    ?: throw e_2.j("name", "name", reader)

                2 -> shops = shopsAdapter.b(reader)
            }
        }
        reader.d()
        return SearchBrandResponse(
            id = id ?: throw e_2.e("id", "objectID", reader),
            name = name ?: throw e_2.e("name", "name", reader),
            shops = shops
        )
    }

    /**
     * Writes objectID, name and shops in that order, and throws when the value is null.
     */
    override fun f(writer: s_2, value_: SearchBrandResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.d("objectID")
        idAdapter.f(writer, value_.id)
        writer.d("name")
        idAdapter.f(writer, value_.name)
        writer.d("shops")
        shopsAdapter.f(writer, value_.shops)
        writer.c()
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
