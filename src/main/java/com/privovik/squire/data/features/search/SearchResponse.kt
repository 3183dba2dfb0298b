/*
 * Defines one search result as immutable data classes: a required id and type, an optional shopId
 * and formattedResult, and four optional source properties, one for each kind of result, each
 * typed to a nested class. The name strings given to Json match the key lists in this package's
 * adapters, which build these classes field by field. Non-null properties are the ones those
 * adapters treat as required.
 */
package com.privovik.squire.data.features.search

import com.privovik.squire.data.features.common.PhotoResponse
import com.privovik.squire.data.features.shops.ShopResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponse(
    @Json(name = "id") val id: String,
    @Json(name = "shopId") val shopId: String?,
    @Json(name = "type") val type: SearchType,
    @Json(name = "formattedResult") val formattedResult: String?,

    @Json(name = "source") val sourceAddress: ShopResponse.Address?,
    @Json(name = "source") val sourceShop: SearchShopResponse?,
    @Json(name = "source") val sourceBarber: SearchBarberResponse?,
    @Json(name = "source") val sourceBrand: SearchBrandResponse?,
) {
    /**
     * Each constant carries a lowercase name string. The adapter reads type through its
     * typeAdapter and throws when that value is null or absent.
     */
    @JsonClass(generateAdapter = false)
    enum class SearchType {
        @Json(name = "shop")
        SHOP,

        @Json(name = "barber")
        BARBER,

        @Json(name = "address")
        ADDRESS,

        @Json(name = "brand")
        BRAND;
    }

    /**
     * Only photos may be null here. objectID, name and address are non-null and so must be
     * present.
     */
    @JsonClass(generateAdapter = true)
    data class SearchShopResponse(
        @Json(name = "objectID") val id: String,
        @Json(name = "name") val name: String,
        @Json(name = "photos") val photos: List<PhotoResponse>?,
        @Json(name = "address") val address: ShopResponse.Address,
    )

    /**
     * A barber has no id of its own: only name is required, and photos and shops may both be null.
     */
    @JsonClass(generateAdapter = true)
    data class SearchBarberResponse(
        @Json(name = "name") val name: String,
        @Json(name = "photos") val photos: List<PhotoResponse>?,
        @Json(name = "shops") val shops: List<SearchShopInfo>?,
    )

    @JsonClass(generateAdapter = true)
    data class SearchBrandResponse(
        @Json(name = "objectID") val id: String,
        @Json(name = "name") val name: String,
        @Json(name = "shops") val shops: List<SearchShopInfo>?,
    )

    @JsonClass(generateAdapter = true)
    data class SearchShopInfo(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String,
    )
}
