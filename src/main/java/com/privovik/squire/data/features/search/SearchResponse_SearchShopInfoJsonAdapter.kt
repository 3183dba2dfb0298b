/*
 * Reads and writes SearchShopInfo, a required id and name, through a single String adapter taken
 * from the moshi parameter. b throws when either value is null or its key is absent.
 */
package com.privovik.squire.data.features.search

import com.privovik.squire.data.features.search.SearchResponse.SearchShopInfo
import g8.c_2
import rl.c0_2
import rl.m_2
import rl.p_2
import rl.s_2
import tl.e_2

class SearchResponse_SearchShopInfoJsonAdapter(moshi: c0_2) : m_2<SearchShopInfo>() {
    private val options: c_2 = c_2.b("id", "name")

    /**
     * This one adapter serves both keys, since id and name are both non-null Strings.
     */
    private val stringAdapter: m_2<String> = moshi.c(String::class.java, emptySet(), "id")

    override fun b(reader: p_2): SearchShopInfo {
        var id: String? = null
        var name: String? = null
        reader.b()
        while (reader.e()) {
            when (reader.G(options)) {
                -1 -> {
                    reader.L()
                    reader.P()
                }

                0 -> id = stringAdapter.b(reader)
                    ?: throw e_2.j("id", "id", reader)

                1 -> name = stringAdapter.b(reader)
                    ?: throw e_2.j("name", "name", reader)
            }
        }
        reader.d()
        // Reached only after the loop; a key that never appeared throws here through e_2.e.
        return SearchShopInfo(
            id = id ?: throw e_2.e("id", "id", reader),
            name = name ?: throw e_2.e("name", "name", reader)
        )
    }

    override fun f(writer: s_2, value_: SearchShopInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.d("id")
        stringAdapter.f(writer, value_.id)
        writer.d("name")
        stringAdapter.f(writer, value_.name)
        writer.c()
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
