/*
 * Holds one search hit whose type decides which nullable source field carries its details;
 * toRecentSearch reads that field by type. Each Type constant carries a SerializedName string tag.
 */
package com.privovik.squire.data.features.search

import com.privovik.squire.data.features.common.Photo
import com.privovik.squire.data.features.shops.Address
import com.google.gson.annotations.SerializedName

data class SearchResult(
    val id: String,
    val shopId: String?,
    val type: Type,
    val formattedResult: String?,
    val sourceAddress: Address?,
    val sourceShop: ShopResult?,
    val sourceBarber: BarberResult?,
    val sourceBrand: BrandResult?
) {

    enum class Type {
        @SerializedName("shop")
        SHOP,
        @SerializedName("barber")
        BARBER,
        @SerializedName("address")
        ADDRESS,
        @SerializedName("brand")
        BRAND
    }

    /**
     * ShopInfo is the small shop reference listed under barbers and brands, with only an id and a
     * name.
     */
    data class ShopResult(val id: String, val name: String, val photos: List<Photo>, val address: Address)
    data class ShopInfo(val id: String, val name: String)
    data class BarberResult(val name: String, val photos: List<Photo>?, val shops: List<ShopInfo>?)
    data class BrandResult(val id: String, val name: String, val shops: List<ShopInfo>?)
}
