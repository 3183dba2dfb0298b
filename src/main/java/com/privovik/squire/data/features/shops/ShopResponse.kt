/*
 * Describes the JSON shape of a shop as Moshi reads it: one top-level data class with nested types
 * for address, location, static map, brand-shop info and waiting lists, each with its own
 * generated adapter. Json annotations map wire keys, some in snake_case such as distance_miles or
 * brand_shops, to Kotlin property names. Decoding fails when any non-nullable property without a
 * default is absent or null.
 */
package com.privovik.squire.data.features.shops

import com.privovik.squire.data.features.common.PhotoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZoneId
import java.util.Currency

/**
 * Nullable properties accept a missing or null key, and photos falls back to an empty list when
 * its key is absent. Moshi has no built-in adapters for ZoneId or Currency, so decoding this class
 * needs adapters for those types registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class ShopResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "alias") val alias: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "timezone") val zoneId: ZoneId,
    @Json(name = "address") val address: Address,
    @Json(name = "location") val location: Location,
    @Json(name = "distance_miles") val distance: Double?,
    @Json(name = "staticMap") val staticMap: StaticMap?,
    @Json(name = "photos") val photos: List<PhotoResponse> = listOf(),
    @Json(name = "currency") val currency: Currency,

    @Json(name = "allowMultipleServices") val allowMultipleServices: Boolean,
    @Json(name = "allowBookWithAnyBarber") val allowBookWithAnyBarber: Boolean,

    @Json(name = "tipEnabled") val tipEnabled: Boolean,

    @Json(name = "tipTier1") val tipTier1: Int?,
    @Json(name = "tipTier2") val tipTier2: Int?,
    @Json(name = "tipTier3") val tipTier3: Int?,
    @Json(name = "tipTier4") val tipTier4: Int?,

    @Json(name = "noDefaultTip") val noDefaultTip: Boolean,
    @Json(name = "adultsOnly") val adultsOnly: Boolean,

    @Json(name = "canCustomerCancel") val canCustomerCancel: Boolean,

    @Json(name = "waitingListEnabled") val waitingListEnabled: Boolean,
    @Json(name = "waiting_lists") val waitingLists: List<WaitingList>?,
    @Json(name = "waitingListFee") val waitingListFee: Long,
    @Json(name = "customerBookingFee") val customerBookingFee: Long,

    @Json(name = "brand_shops") val brandShopInfo: BrandShopInfo?,

    @Json(name = "brand") val brand: BrandResponse?,

    @Json(name = "advanceCancelMins") val advanceCancelMinutes: Long,
    @Json(name = "advanceBookDays") val advanceBookDays: Int,
    @Json(name = "allowBookAndReserve") val allowBookAndReserve: Boolean?,
) {

    // street2 is the only optional part; street, city, state and zip must all be present.
    @JsonClass(generateAdapter = true)
    data class Address(
        @Json(name = "street") val street: String,
        @Json(name = "street2") val street2: String?,
        @Json(name = "city") val city: String,
        @Json(name = "state") val state: String,
        @Json(name = "zip") val zip: String,
    )

    // coordinates may be null or absent even though type is required.
    @JsonClass(generateAdapter = true)
    data class Location(
        @Json(name = "type") val type: String,
        @Json(name = "coordinates") val coordinates: List<Double>?,
    )

    @JsonClass(generateAdapter = true)
    data class StaticMap(
        @Json(name = "url") val url: String,
    )

    // Because overrideBookingLink defaults to null, an empty JSON object still decodes.
    @JsonClass(generateAdapter = true)
    data class BrandShopInfo(
        @Json(name = "overrideBookingLink") val overrideBookingLink: String? = null,
    )

    // Each entry carries its own enabled flag, separate from the shop-level waitingListEnabled.
    @JsonClass(generateAdapter = true)
    data class WaitingList(
        @Json(name = "id") val id: String,
        @Json(name = "enabled") val enabled: Boolean,
    )
}
