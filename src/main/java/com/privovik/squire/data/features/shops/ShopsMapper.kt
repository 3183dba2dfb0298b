/*
 * Converts shops between three shapes: the network ShopResponse, the domain Shop and the migration
 * Shop used for stored data. toShop maps a response to the domain model. toMigrationShop flattens
 * a domain Shop into the migration form, and fromMigrationShop rebuilds a domain Shop from that
 * form, filling gaps with defaults. Brands carry their own shop lists, so each direction recurses
 * through brand.shops with the same function.
 */
package com.privovik.squire.data.features.shops

import com.privovik.common.formatPhone
import com.privovik.common.parsePhone
import com.privovik.squire.data.features.common.LatLon
import com.privovik.squire.data.features.common.Photo
import com.privovik.squire.data.migration.BrandShopInfo
import com.privovik.squire.data.migration.StaticMap
import com.privovik.squire.data.migration.Address as MigrationAddress
import com.privovik.squire.data.migration.Brand as MigrationBrand
import com.privovik.squire.data.migration.Location as MigrationLocation
import com.privovik.squire.data.migration.Photo as MigrationPhoto
import com.privovik.squire.data.migration.Shop as MigrationShop
import com.privovik.squire.data.migration.WaitingList as MigrationWaitingList
import java.time.ZoneId
import java.util.Currency
import java.util.Locale

/*--- Migration ---*/
fun Shop.toMigrationShop(): MigrationShop = MigrationShop(
    id = id,
    allowMultipleServices = allowMultipleServices,
    phone = phone?.formatPhone(),
    name = name.orEmpty(),
    alias = alias.orEmpty(),
    timezone = zoneId.id,
    address = address?.let {
        // A missing address becomes an all-empty MigrationAddress rather than null, and a null
        // street, city, state or zip each becomes an empty string, while street2 stays nullable.
        MigrationAddress(
            street = it.street.orEmpty(),
            street2 = it.street2,
            city = it.city.orEmpty(),
            state = it.state.orEmpty(),
            zip = it.zip.orEmpty()
        )
    } ?: MigrationAddress(
        street = "",
        street2 = null,
        city = "",
        state = "",
        zip = ""
    ),
    location = MigrationLocation(
        latitude = latLon?.latitude ?: 0.0,
        longitude = latLon?.longitude ?: 0.0
    ),
    photos = ArrayList<MigrationPhoto>().apply {
        // Null photo entries still produce a MigrationPhoto, with both URLs set to empty strings.
        addAll(photos.map {
            MigrationPhoto().apply {
                displayUrl = it?.url.orEmpty()
                thumbnailUrl = it?.thumbnailUrl.orEmpty()
            }
        })
    },
    currency = currency.currencyCode,
    waitingLists = ArrayList<MigrationWaitingList>().apply {
        addAll(waitingLists.map {
            MigrationWaitingList(
                id = it.id,
                enabled = it.enabled
            )
        })
    },
    brand = brand?.let {
        MigrationBrand(
            id = it.id,
            name = it.name,
            currency = it.currency.currencyCode,
            description = it.description,
            instagram = it.instagram,
            email = it.email,
            shops = ArrayList<MigrationShop>().apply {
                // Each brand shop goes through this same function, so nested brand data is
                // flattened recursively, and a null shop list becomes an empty one.
                addAll(it.shops?.map { shop -> shop.toMigrationShop() } ?: emptyList())
            }
        )
    },
    staticMap = staticMapUrl?.let {
        StaticMap(it)
    },
    brandShopInfo = BrandShopInfo(overrideBookingLink = overrideBookingUrl),
    advanceBookDays = advanceBookDays,
    distance = distanceInMiles,
    tipEnabled = tipEnabled,
    adultsOnly = adultsOnly,
    allowBookAndReserve = allowBookAndReserve,
    noDefaultTip = noDefaultTip,
    allowBookWithAnyBarber = allowBookWithAnyBarber,
    waitingListEnabled = waitingListEnabled,
)

/*--- Common ---*/

fun ShopResponse.Address.toAddress() = Address(
    street = street,
    street2 = street2,
    city = city,
    state = state,
    zip = zip
)

/**
 * Coordinates are read by position: [a, b] gives LatLon(a, b), and a list shorter than two throws
 * IndexOutOfBoundsException. Missing waiting lists become an empty list, and a missing
 * allowBookAndReserve becomes false.
 */
fun ShopResponse.toShop(): Shop = Shop(
    id = id,
    name = name,
    alias = alias,
    phone = phone?.parsePhone(),
    zoneId = zoneId,
    address = address.toAddress(),
    latLon = location.coordinates?.let { LatLon(it[0], it[1]) },
    distanceInMiles = distance,
    photos = photos.map { it.toPhoto() },
    currency = currency,
    tipEnabled = tipEnabled,
    noDefaultTip = noDefaultTip,
    adultsOnly = adultsOnly,
    canCustomerCancel = canCustomerCancel,
    waitingListEnabled = waitingListEnabled,
    waitingListFee = waitingListFee,
    waitingLists = waitingLists?.map { Shop.WaitingList(id = it.id, enabled = it.enabled) }
        ?: emptyList(),
    brand = brand?.let {
        // Brand shops are mapped recursively with toShop, and a null list gives an empty one.
        Brand(
            id = it.id,
            name = it.name,
            currency = it.currency,
            description = it.description,
            instagram = it.instagram,
            email = it.email,
            shops = it.shops?.map { shop -> shop.toShop() } ?: emptyList()
        )
    },
    allowBookWithAnyBarber = allowBookWithAnyBarber,
    allowMultipleServices = allowMultipleServices,
    overrideBookingUrl = brandShopInfo?.overrideBookingLink,
    staticMapUrl = staticMap?.url,
    advanceBookDays = advanceBookDays,
    advanceCancelMinutes = advanceCancelMinutes,
    allowBookAndReserve = allowBookAndReserve ?: false
)

/**
 * The receiver is nullable, and a null MigrationAddress yields an Address with empty strings and a
 * null street2, so callers need no null check.
 */
fun MigrationAddress?.fromMigrationAddress() = Address(
    street = this?.street.orEmpty(),
    street2 = this?.street2,
    city = this?.city.orEmpty(),
    state = this?.state.orEmpty(),
    zip = this?.zip.orEmpty()
)

/**
 * A null location falls back to 0.0 for both parts, giving LatLon(0.0, 0.0) rather than null.
 */
fun MigrationLocation?.toLatLon() = LatLon(this?.latitude ?: 0.0, this?.longitude ?: 0.0)

/**
 * Supplies defaults: a null timezone becomes "UTC", canCustomerCancel and allowBookAndReserve
 * become false, and advanceBookDays becomes 0. Currency codes are uppercased with Locale.ROOT, so
 * a stored "usd" resolves to USD. An unknown code makes Currency.getInstance throw
 * IllegalArgumentException, and ZoneId.of throws on an invalid zone id.
 */
fun MigrationShop.fromMigrationShop(): Shop = Shop(
    id = id,
    name = name.orEmpty(),
    alias = alias.orEmpty(),
    phone = phone?.parsePhone(),
    zoneId = ZoneId.of(timezone ?: "UTC"),
    address = address.fromMigrationAddress(),
    latLon = location.toLatLon(),
    distanceInMiles = distance,
    photos = photos.map { Photo(url = it.displayUrl, thumbnailUrl = it.thumbnailUrl) },
    currency = Currency.getInstance(currency.uppercase(Locale.ROOT)),
    tipEnabled = tipEnabled,
    noDefaultTip = noDefaultTip,
    adultsOnly = adultsOnly,
    canCustomerCancel = canCustomerCancel ?: false,
    waitingListEnabled = waitingListEnabled,
    waitingLists = waitingLists?.map { Shop.WaitingList(id = it.id, enabled = it.enabled) }
        ?: emptyList(),
    waitingListFee = waitingListFee,
    brand = brand?.let {
        // Unlike toShop, brand.shops is mapped here with no null fallback, and the brand currency
        // is uppercased the same way as the shop's.
        Brand(
            id = it.id,
            name = it.name,
            currency = Currency.getInstance(it.currency.uppercase(Locale.ROOT)),
            description = it.description,
            instagram = it.instagram,
            email = it.email,
            shops = it.shops.map { shop -> shop.fromMigrationShop() }
        )
    },
    allowBookWithAnyBarber = allowBookWithAnyBarber,
    allowMultipleServices = allowMultipleServices,
    overrideBookingUrl = brandShopInfo?.overrideBookingLink,
    staticMapUrl = staticMap?.url,
    advanceBookDays = advanceBookDays ?: 0,
    advanceCancelMinutes = advanceCancelMins.toLong(),
    allowBookAndReserve = allowBookAndReserve ?: false
)
