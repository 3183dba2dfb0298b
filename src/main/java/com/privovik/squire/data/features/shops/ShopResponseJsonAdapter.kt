/*
 * Converts between shop JSON objects and ShopResponse values using Moshi's streaming reader and
 * writer. The constructor looks up one delegate adapter per value type from the given Moshi.
 * Fields of the same type reuse the same delegate on both the read and write paths. fromJson walks
 * the object once, matches keys by index against a fixed name table, keeps each value in a local,
 * and records in a bitmask whether photos was seen. After the object closes it checks the required
 * fields and builds the result, either directly or through a cached reflective constructor that
 * fills in defaults. toJson writes every field back under the same JSON names, in table order.
 */
package com.privovik.squire.data.features.shops

import com.privovik.squire.data.features.common.PhotoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZoneId
import java.util.Currency

internal class ShopResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShopResponse>() {
    /**
     * The key order here fixes the indexes that selectName returns and that the when branches in
     * fromJson expect, so inserting or reordering a name shifts every later branch. Several JSON
     * names differ from their property names: timezone feeds zoneId, distance_miles feeds
     * distance, waiting_lists feeds waitingLists, brand_shops feeds brandShopInfo, and
     * advanceCancelMins feeds advanceCancelMinutes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "alias",
        "phone",
        "timezone",
        "address",
        "location",
        "distance_miles",
        "staticMap",
        "photos",
        "currency",
        "allowMultipleServices",
        "allowBookWithAnyBarber",
        "tipEnabled",
        "tipTier1",
        "tipTier2",
        "tipTier3",
        "tipTier4",
        "noDefaultTip",
        "adultsOnly",
        "canCustomerCancel",
        "waitingListEnabled",
        "waiting_lists",
        "waitingListFee",
        "customerBookingFee",
        "brand_shops",
        "brand",
        "advanceCancelMins",
        "advanceBookDays",
        "allowBookAndReserve",
    )

    /**
     * Delegates are resolved once, here in the constructor. A Moshi with no adapter for one of
     * these types, such as ZoneId or Currency, therefore fails when this adapter is built, not at
     * the first parse. The last argument names the property in lookup error messages. A JSON null
     * can still come back as null, so every required read through this adapter is followed by an
     * explicit null check.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Shared by alias and phone. Both accept JSON null, so reads through this adapter are not
     * null-checked.
     */
    private val aliasAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "alias"
    )

    private val zoneIdAdapter: JsonAdapter<ZoneId> = moshi.adapter(
        ZoneId::class.java,
        emptySet(),
        "zoneId"
    )

    private val addressAdapter: JsonAdapter<ShopResponse.Address> = moshi.adapter(
        ShopResponse.Address::class.java,
        emptySet(),
        "address"
    )

    private val locationAdapter: JsonAdapter<ShopResponse.Location> = moshi.adapter(
        ShopResponse.Location::class.java,
        emptySet(),
        "location"
    )

    /**
     * Uses boxed Double so that a missing or null distance_miles can stay null.
     */
    private val distanceAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "distance"
    )

    private val staticMapAdapter: JsonAdapter<ShopResponse.StaticMap?> = moshi.adapter(
        ShopResponse.StaticMap::class.java,
        emptySet(),
        "staticMap"
    )

    private val photosAdapter: JsonAdapter<List<PhotoResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PhotoResponse::class.java),
        emptySet(),
        "photos"
    )

    private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(
        Currency::class.java,
        emptySet(),
        "currency"
    )

    /**
     * One Boolean adapter serves all seven required flags. allowBookAndReserve has its own boxed
     * adapter because it may be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "allowMultipleServices"
    )

    /**
     * Shared by the four optional tip tiers, and boxed so that each can hold null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "tipTier1"
    )

    private val waitingListsAdapter: JsonAdapter<List<ShopResponse.WaitingList>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ShopResponse.WaitingList::class.java),
        emptySet(),
        "waitingLists"
    )

    /**
     * Shared by waitingListFee, customerBookingFee and advanceCancelMins, all of which reject null
     * when read.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "waitingListFee"
    )

    private val brandShopInfoAdapter: JsonAdapter<ShopResponse.BrandShopInfo?> = moshi.adapter(
        ShopResponse.BrandShopInfo::class.java,
        emptySet(),
        "brandShopInfo"
    )

    private val brandAdapter: JsonAdapter<BrandResponse?> = moshi.adapter(
        BrandResponse::class.java,
        emptySet(),
        "brand"
    )

    /**
     * Unlike integerAdapter, this uses the primitive Int type. advanceBookDays is required, and a
     * null value is rejected when read.
     */
    private val advanceBookDaysAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "advanceBookDays"
    )

    private val allowBookAndReserveAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "allowBookAndReserve"
    )

    @Volatile
    private var constructorRef: Constructor<ShopResponse>? = null

    /**
     * Reads one JSON object into a ShopResponse. A JSON null on a required key throws at once
     * through unexpectedNull. A required key that never appears throws through missingProperty,
     * but only after the object has been closed. If a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): ShopResponse {
        var shopId: String? = null
        var shopName: String? = null
        var alias: String? = null
        var phone: String? = null
        var timeZone: ZoneId? = null
        var address: ShopResponse.Address? = null
        var location: ShopResponse.Location? = null
        var distanceMiles: Double? = null
        var staticMap: ShopResponse.StaticMap? = null
        var photos: List<PhotoResponse>? = null
        var currency: Currency? = null
        var allowMultipleServices: Boolean? = null
        var allowBookWithAnyBarber: Boolean? = null
        var tipEnabled: Boolean? = null
        var tipTier1: Int? = null
        var tipTier2: Int? = null
        var tipTier3: Int? = null
        var tipTier4: Int? = null
        var noDefaultTip: Boolean? = null
        var adultsOnly: Boolean? = null
        var canCustomerCancel: Boolean? = null
        var waitingListEnabled: Boolean? = null
        var waitingLists: List<ShopResponse.WaitingList>? = null
        var waitingListFee: Long? = null
        var customerBookingFee: Long? = null
        var brandShopInfo: ShopResponse.BrandShopInfo? = null
        var brand: BrandResponse? = null
        var advanceCancelMins: Long? = null
        var advanceBookDays: Int? = null
        var allowBookAndReserve: Boolean? = null
        // mask0 starts with every bit set. A set bit for a constructor parameter means use its
        // declared default. Only bit 9, for photos, is ever cleared, and that happens when the
        // photos key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested objects or arrays,
                    // so the reader stays positioned at the next key.
                    reader.skipValue()
                }

                0 -> {
                    shopId = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }

                1 -> {
                    // name reuses the String adapter that id uses.
                    shopName = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }

                2 -> alias = aliasAdapter.fromJson(reader)

                3 -> phone = aliasAdapter.fromJson(reader)

                // The error message names both the property zoneId and the JSON key timezone.
                4 -> timeZone = zoneIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "zoneId",
                    "timezone",
                    reader
                )

                5 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "address",
                    "address",
                    reader
                )

                6 -> location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "location",
                    "location",
                    reader
                )

                7 -> distanceMiles = distanceAdapter.fromJson(reader)

                8 -> staticMap = staticMapAdapter.fromJson(reader)

                9 -> {
                    photos = photosAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "photos",
                        "photos",
                        reader
                    )
                    // For example, 0x200 is 512, so -1 and not 512 gives -513, which marks photos
                    // as supplied.
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currency",
                        "currency",
                        reader
                    )
                }

                11 -> {
                    allowMultipleServices = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "allowMultipleServices",
                        "allowMultipleServices",
                        reader
                    )
                }

                12 -> {
                    allowBookWithAnyBarber = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "allowBookWithAnyBarber",
                        "allowBookWithAnyBarber",
                        reader
                    )
                }

                13 -> {
                    tipEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tipEnabled",
                        "tipEnabled",
                        reader
                    )
                }

                14 -> tipTier1 = integerAdapter.fromJson(reader)

                15 -> tipTier2 = integerAdapter.fromJson(reader)

                16 -> tipTier3 = integerAdapter.fromJson(reader)

                17 -> tipTier4 = integerAdapter.fromJson(reader)

                18 -> {
                    noDefaultTip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "noDefaultTip",
                        "noDefaultTip",
                        reader
                    )
                }

                19 -> {
                    adultsOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "adultsOnly",
                        "adultsOnly",
                        reader
                    )
                }

                20 -> {
                    canCustomerCancel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "canCustomerCancel",
                        "canCustomerCancel",
                        reader
                    )
                }

                21 -> {
                    waitingListEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "waitingListEnabled",
                        "waitingListEnabled",
                        reader
                    )
                }

                // waiting_lists may be null or absent; either way waitingLists stays null.
                22 -> waitingLists = waitingListsAdapter.fromJson(reader)

                23 -> {
                    waitingListFee = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "waitingListFee",
                        "waitingListFee",
                        reader
                    )
                }

                24 -> {
                    customerBookingFee = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "customerBookingFee",
                        "customerBookingFee",
                        reader
                    )
                }

                25 -> brandShopInfo = brandShopInfoAdapter.fromJson(reader)

                26 -> brand = brandAdapter.fromJson(reader)

                27 -> {
                    advanceCancelMins = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "advanceCancelMinutes",
                        "advanceCancelMins",
                        reader
                    )
                }

                28 -> {
                    advanceBookDays = advanceBookDaysAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "advanceBookDays",
                        "advanceBookDays",
                        reader
                    )
                }

                29 -> allowBookAndReserve = allowBookAndReserveAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A value of -513 means photos was read, and the check at that read means it is non-null.
        // The ordinary constructor can then take every argument, and the unchecked cast below
        // never sees null. Any other value of mask0 means photos never appeared.
        if (mask0 == -513) {
            @Suppress("UNCHECKED_CAST")
            return ShopResponse(
                id = shopId ?: throw Util.missingProperty("id", "id", reader),
                name = shopName ?: throw Util.missingProperty("name", "name", reader),
                alias = alias,
                phone = phone,
                zoneId = timeZone ?: throw Util.missingProperty("zoneId", "timezone", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                location = location ?: throw Util.missingProperty("location", "location", reader),
                distance = distanceMiles,
                staticMap = staticMap,
                photos = photos as List<com.privovik.squire.data.features.common.PhotoResponse>,
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                allowMultipleServices = allowMultipleServices ?: throw Util.missingProperty("allowMultipleServices", "allowMultipleServices", reader),
                allowBookWithAnyBarber = allowBookWithAnyBarber ?: throw Util.missingProperty("allowBookWithAnyBarber", "allowBookWithAnyBarber", reader),
                tipEnabled = tipEnabled ?: throw Util.missingProperty("tipEnabled", "tipEnabled", reader),
                tipTier1 = tipTier1,
                tipTier2 = tipTier2,
                tipTier3 = tipTier3,
                tipTier4 = tipTier4,
                noDefaultTip = noDefaultTip ?: throw Util.missingProperty("noDefaultTip", "noDefaultTip", reader),
                adultsOnly = adultsOnly ?: throw Util.missingProperty("adultsOnly", "adultsOnly", reader),
                canCustomerCancel = canCustomerCancel ?: throw Util.missingProperty("canCustomerCancel", "canCustomerCancel", reader),
                waitingListEnabled = waitingListEnabled ?: throw Util.missingProperty("waitingListEnabled", "waitingListEnabled", reader),
                waitingLists = waitingLists,
                waitingListFee = waitingListFee ?: throw Util.missingProperty("waitingListFee", "waitingListFee", reader),
                customerBookingFee = customerBookingFee ?: throw Util.missingProperty("customerBookingFee", "customerBookingFee", reader),
                brandShopInfo = brandShopInfo,
                brand = brand,
                advanceCancelMinutes = advanceCancelMins ?: throw Util.missingProperty("advanceCancelMinutes", "advanceCancelMins", reader),
                advanceBookDays = advanceBookDays ?: throw Util.missingProperty("advanceBookDays", "advanceBookDays", reader),
                allowBookAndReserve = allowBookAndReserve,
            )
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                // The parameter types must match ShopResponse's constructor in order, followed by
                // the int mask and the marker type that together identify the Kotlin
                // default-argument constructor. Any change to ShopResponse's parameters must be
                // mirrored both here and in newInstance, or the lookup fails with
                // NoSuchMethodException.
                constructorRef = ShopResponse::class.java.getDeclaredConstructor(
                    /* p0 = */ String::class.java,
                    /* p1 = */ String::class.java,
                    /* p2 = */ String::class.java,
                    /* p3 = */ String::class.java,
                    /* p4 = */ ZoneId::class.java,
                    /* p5 = */ ShopResponse.Address::class.java,
                    /* p6 = */ ShopResponse.Location::class.java,
                    /* p7 = */ Double::class.javaObjectType,
                    /* p8 = */ ShopResponse.StaticMap::class.java,
                    /* p9 = */ List::class.java,
                    /* p10 = */ Currency::class.java,
                    /* p11 = */ Boolean::class.java,
                    /* p12 = */ Boolean::class.java,
                    /* p13 = */ Boolean::class.java,
                    /* p14 = */ Int::class.javaObjectType,
                    /* p15 = */ Int::class.javaObjectType,
                    /* p16 = */ Int::class.javaObjectType,
                    /* p17 = */ Int::class.javaObjectType,
                    /* p18 = */ Boolean::class.java,
                    /* p19 = */ Boolean::class.java,
                    /* p20 = */ Boolean::class.java,
                    /* p21 = */ Boolean::class.java,
                    /* p22 = */ List::class.java,
                    /* p23 = */ Long::class.java,
                    /* p24 = */ Long::class.java,
                    /* p25 = */ ShopResponse.BrandShopInfo::class.java,
                    /* p26 = */ BrandResponse::class.java,
                    /* p27 = */ Long::class.java,
                    /* p28 = */ Int::class.java,
                    /* p29 = */ Boolean::class.javaObjectType,
                    /* p30 = */ Int::class.javaPrimitiveType,
                    /* p31 = */ Util.DEFAULT_CONSTRUCTOR_MARKER
                )

                constructor = constructorRef
            }

            // Required fields are still checked here. photos is passed as null, and its set bit in
            // mask0 tells the constructor to use the declared default instead. The trailing null
            // fills the marker slot.
            return constructor!!.newInstance(
                shopId ?: throw Util.missingProperty("id", "id", reader),
                shopName ?: throw Util.missingProperty("name", "name", reader),
                alias,
                phone,
                timeZone ?: throw Util.missingProperty("zoneId", "timezone", reader),
                address ?: throw Util.missingProperty("address", "address", reader),
                location ?: throw Util.missingProperty("location", "location", reader),
                distanceMiles,
                staticMap,
                photos,
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                allowMultipleServices ?: throw Util.missingProperty("allowMultipleServices", "allowMultipleServices", reader),
                allowBookWithAnyBarber ?: throw Util.missingProperty("allowBookWithAnyBarber", "allowBookWithAnyBarber", reader),
                tipEnabled ?: throw Util.missingProperty("tipEnabled", "tipEnabled", reader),
                tipTier1,
                tipTier2,
                tipTier3,
                tipTier4,
                noDefaultTip ?: throw Util.missingProperty("noDefaultTip", "noDefaultTip", reader),
                adultsOnly ?: throw Util.missingProperty("adultsOnly", "adultsOnly", reader),
                canCustomerCancel ?: throw Util.missingProperty("canCustomerCancel", "canCustomerCancel", reader),
                waitingListEnabled ?: throw Util.missingProperty("waitingListEnabled", "waitingListEnabled", reader),
                waitingLists,
                waitingListFee ?: throw Util.missingProperty("waitingListFee", "waitingListFee", reader),
                customerBookingFee ?: throw Util.missingProperty("customerBookingFee", "customerBookingFee", reader),
                brandShopInfo,
                brand,
                advanceCancelMins ?: throw Util.missingProperty("advanceCancelMinutes", "advanceCancelMins", reader),
                advanceBookDays ?: throw Util.missingProperty("advanceBookDays", "advanceBookDays", reader),
                allowBookAndReserve,
                mask0,
                /* p31 = */ null
            )
        }
    }

    /**
     * Writes every property in the same order as options, including the optional ones. A null
     * optional value goes through its adapter as a JSON null; whether it actually appears in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ShopResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        idAdapter.toJson(writer, value.name)
        writer.name("alias")
        aliasAdapter.toJson(writer, value.alias)
        writer.name("phone")
        aliasAdapter.toJson(writer, value.phone)
        writer.name("timezone")
        zoneIdAdapter.toJson(writer, value.zoneId)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        // distance is written under distance_miles, the same key fromJson reads, so the output can
        // be read back.
        writer.name("distance_miles")
        distanceAdapter.toJson(writer, value.distance)
        writer.name("staticMap")
        staticMapAdapter.toJson(writer, value.staticMap)
        writer.name("photos")
        photosAdapter.toJson(writer, value.photos)
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.name("allowMultipleServices")
        booleanAdapter.toJson(writer, value.allowMultipleServices)
        writer.name("allowBookWithAnyBarber")
        booleanAdapter.toJson(writer, value.allowBookWithAnyBarber)
        writer.name("tipEnabled")
        booleanAdapter.toJson(writer, value.tipEnabled)
        writer.name("tipTier1")
        integerAdapter.toJson(writer, value.tipTier1)
        writer.name("tipTier2")
        integerAdapter.toJson(writer, value.tipTier2)
        writer.name("tipTier3")
        integerAdapter.toJson(writer, value.tipTier3)
        writer.name("tipTier4")
        integerAdapter.toJson(writer, value.tipTier4)
        writer.name("noDefaultTip")
        booleanAdapter.toJson(writer, value.noDefaultTip)
        writer.name("adultsOnly")
        booleanAdapter.toJson(writer, value.adultsOnly)
        writer.name("canCustomerCancel")
        booleanAdapter.toJson(writer, value.canCustomerCancel)
        writer.name("waitingListEnabled")
        booleanAdapter.toJson(writer, value.waitingListEnabled)
        writer.name("waiting_lists")
        waitingListsAdapter.toJson(writer, value.waitingLists)
        writer.name("waitingListFee")
        longAdapter.toJson(writer, value.waitingListFee)
        writer.name("customerBookingFee")
        longAdapter.toJson(writer, value.customerBookingFee)
        // brandShopInfo is written under brand_shops, the key fromJson reads it from.
        writer.name("brand_shops")
        brandShopInfoAdapter.toJson(writer, value.brandShopInfo)
        writer.name("brand")
        brandAdapter.toJson(writer, value.brand)
        // advanceCancelMinutes goes out under the shorter JSON name advanceCancelMins, matching
        // the options table.
        writer.name("advanceCancelMins")
        longAdapter.toJson(writer, value.advanceCancelMinutes)
        writer.name("advanceBookDays")
        advanceBookDaysAdapter.toJson(writer, value.advanceBookDays)
        writer.name("allowBookAndReserve")
        allowBookAndReserveAdapter.toJson(writer, value.allowBookAndReserve)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShopResponse)"
}
