package com.privovik.squire.data.features.shops

import com.privovik.squire.data.features.common.PhotoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZoneId
import java.util.Currency

/**
 * Moshi codegen adapter; ZoneId and Currency have no built-in Moshi adapters, so parsing needs
 * adapters for them registered on the Moshi instance. A missing non-null field such as id, name or
 * currency fails the whole parse, while photos falls back to an empty list when absent.
 */
@JsonClass(generateAdapter = true)
data class ShopResponse(
    @Json("id") val id: String,
    @Json("name") val name: String,
    @Json("alias") val alias: String?,
    @Json("phone") val phone: String?,
    @Json("timezone") val zoneId: ZoneId,
    @Json("address") val address: Address,
    @Json("location") val location: Location,
    @Json("distance_miles") val distance: Double?,
    @Json("staticMap") val staticMap: StaticMap?,
    @Json("photos") val photos: List<PhotoResponse> = listOf(),
    @Json("currency") val currency: Currency,

    @Json("allowMultipleServices") val allowMultipleServices: Boolean,
    @Json("allowBookWithAnyBarber") val allowBookWithAnyBarber: Boolean,

    @Json("tipEnabled") val tipEnabled: Boolean,

    @Json("tipTier1") val tipTier1: Int?,
    @Json("tipTier2") val tipTier2: Int?,
    @Json("tipTier3") val tipTier3: Int?,
    @Json("tipTier4") val tipTier4: Int?,

    @Json("noDefaultTip") val noDefaultTip: Boolean,
    @Json("adultsOnly") val adultsOnly: Boolean,

    @Json("canCustomerCancel") val canCustomerCancel: Boolean,

    @Json("waitingListEnabled") val waitingListEnabled: Boolean,
    @Json("waiting_lists") val waitingLists: List<WaitingList>?,
    @Json("waitingListFee") val waitingListFee: Long,
    @Json("customerBookingFee") val customerBookingFee: Long,

    @Json("brand_shops") val brandShopInfo: BrandShopInfo?,

    @Json("brand") val brand: BrandResponse?,

    @Json("advanceCancelMins") val advanceCancelMinutes: Long,
    @Json("advanceBookDays") val advanceBookDays: Int,
    @Json("allowBookAndReserve") val allowBookAndReserve: Boolean?,
) {

    @JsonClass(generateAdapter = true)
    data class Address(
        @Json("street") val street: String,
        @Json("street2") val street2: String?,
        @Json("city") val city: String,
        @Json("state") val state: String,
        @Json("zip") val zip: String,
    )

    // GeoJSON-style location. Coordinates may be null, and no length or order is checked here, so
    // readers must guard before indexing into them.
    @JsonClass(generateAdapter = true)
    data class Location(
        @Json("type") val type: String,
        @Json("coordinates") val coordinates: List<Double>?,
    )

    @JsonClass(generateAdapter = true)
    data class StaticMap(
        @Json("url") val url: String,
    )

    // overrideBookingLink defaults to null when the key is absent, so an empty brand_shops object
    // still parses.
    @JsonClass(generateAdapter = true)
    data class BrandShopInfo(
        @Json("overrideBookingLink") val overrideBookingLink: String? = null,
    )

    // A waiting list is listed with its own enabled flag, separate from the shop-wide
    // waitingListEnabled.
    @JsonClass(generateAdapter = true)
    data class WaitingList(
        @Json("id") val id: String,
        @Json("enabled") val enabled: Boolean,
    )
}
