/*
 * Defines one search result as immutable data classes: a required id and type, an optional shopId
 * and formattedResult, and four optional source properties, one for each kind of result, each
 * typed to a nested class. The name strings given to j_2 match the key lists in this package's
 * adapters, which build these classes field by field. Non-null properties are the ones those
 * adapters treat as required.
 */
package com.privovik.squire.data.features.search

import com.privovik.squire.data.features.common.PhotoResponse
import com.privovik.squire.data.features.shops.ShopResponse
import com.squareup.moshi.Json as j_2
import com.squareup.moshi.JsonClass as n_2

@n_2(generateAdapter = true)
data class SearchResponse(
    @j_2(name = "id") val id: String,
    @j_2(name = "shopId") val shopId: String?,
    @j_2(name = "type") val type: SearchType,
    @j_2(name = "formattedResult") val formattedResult: String?,

    @j_2(name = "source") val sourceAddress: ShopResponse.Address?,
    @j_2(name = "source") val sourceShop: SearchShopResponse?,
    @j_2(name = "source") val sourceBarber: SearchBarberResponse?,
    @j_2(name = "source") val sourceBrand: SearchBrandResponse?,
) {
    /**
     * Each constant carries a lowercase name string. The adapter reads type through its
     * typeAdapter and throws when that value is null or absent.
     */
    @n_2(generateAdapter = false)
    enum class SearchType {
        @j_2(name = "shop")
        SHOP,

        @j_2(name = "barber")
        BARBER,

        @j_2(name = "address")
        ADDRESS,

        @j_2(name = "brand")
        BRAND;
    }

    /**
     * Only photos may be null here. objectID, name and address are non-null and so must be
     * present.
     */
    @n_2(generateAdapter = true)
    data class SearchShopResponse(
        @j_2(name = "objectID") val id: String,
        @j_2(name = "name") val name: String,
        @j_2(name = "photos") val photos: List<PhotoResponse>?,
        @j_2(name = "address") val address: ShopResponse.Address,
    )

    /**
     * A barber has no id of its own: only name is required, and photos and shops may both be null.
     */
    @n_2(generateAdapter = true)
    data class SearchBarberResponse(
        @j_2(name = "name") val name: String,
        @j_2(name = "photos") val photos: List<PhotoResponse>?,
        @j_2(name = "shops") val shops: List<SearchShopInfo>?,
    )

    @n_2(generateAdapter = true)
    data class SearchBrandResponse(
        @j_2(name = "objectID") val id: String,
        @j_2(name = "name") val name: String,
        @j_2(name = "shops") val shops: List<SearchShopInfo>?,
    )

    @n_2(generateAdapter = true)
    data class SearchShopInfo(
        @j_2(name = "id") val id: String,
        @j_2(name = "name") val name: String,
    )
}
