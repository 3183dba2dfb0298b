/*
 * Reads and writes SearchBarberResponse key by key, with one adapter for the name and two list
 * adapters built from the moshi parameter. b fills three locals and requires only name.
 */
package com.privovik.squire.data.features.search

import com.privovik.squire.data.features.common.PhotoResponse
import com.privovik.squire.data.features.search.SearchResponse.SearchBarberResponse
import com.privovik.squire.data.features.search.SearchResponse.SearchShopInfo
import g8.c_2
import rl.c0_2
import rl.m_2
import rl.p_2
import rl.s_2
import tl.e_2
import ui.o_2

class SearchResponse_SearchBarberResponseJsonAdapter(moshi: c0_2) : m_2<SearchBarberResponse>() {
    /**
     * Positions 0, 1 and 2 are the when branches that set name, photos and shops.
     */
    private val options: c_2 = c_2.b("name", "photos", "shops")

    private val nameAdapter: m_2<String> = moshi.c(String::class.java, emptySet(), "name")
    /**
     * The element type is wrapped by o_2.s0 before it is passed to moshi.c; shopsAdapter is built
     * the same way for SearchShopInfo.
     */
    private val photosAdapter: m_2<List<PhotoResponse>?> =
        moshi.c(o_2.s0(PhotoResponse::class.java), emptySet(), "photos")
    private val shopsAdapter: m_2<List<SearchShopInfo>?> = moshi.c(
        o_2.s0(SearchShopInfo::class.java), emptySet(), "shops"
    )

    override fun b(reader: p_2): SearchBarberResponse {
        var name: String? = null
        var photos: List<PhotoResponse>? = null
        var shops: List<SearchShopInfo>? = null
        reader.b()
        while (reader.e()) {
            when (reader.G(options)) {
                -1 -> {
                    reader.L()
                    reader.P()
                }

                // A null name throws here; a missing name throws after the loop through e_2.e.
                0 -> name = nameAdapter.b(reader)
                    ?: throw e_2.j("name", "name", reader)

                // photos and shops take null freely, and so does an absent key.
                1 -> photos = photosAdapter.b(reader)
                2 -> shops = shopsAdapter.b(reader)
            }
        }
        reader.d()
        return SearchBarberResponse(
            name = name ?: throw e_2.e("name", "name", reader),
            photos = photos,
            shops = shops
        )
    }

    override fun f(writer: s_2, value_: SearchBarberResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.d("name")
        nameAdapter.f(writer, value_.name)
        writer.d("photos")
        photosAdapter.f(writer, value_.photos)
        writer.d("shops")
        shopsAdapter.f(writer, value_.shops)
        writer.c()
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
