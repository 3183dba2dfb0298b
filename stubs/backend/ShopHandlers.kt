/*
 * Shops, barbers, services and availability for the backend stand-in (see BackendServer). Availability is worked out
 * from the shop's opening hours (seed "hours", per weekday "HH:mm-HH:mm" in the shop's zone), the booking interval
 * and the barbers' active appointments: a slot is free when it starts in the future and the service fits before
 * closing without overlapping an appointment of the barber.
 */
package backend

import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class ShopHandlers(private val store: Store) {

    fun routes() = listOf(
        Route("GET", "/home/{brandId}", ::home),
        Route("GET", "/shop/{shopId}", ::shop),
        Route("GET", "/search", ::search),
        Route("GET", "/shop/{shopId}/professional", ::professionals),
        Route("GET", "/barber/{barberId}", ::barber),
        Route("POST", "/barber/{barberId}/passcode", ::passcode),
        Route("GET", "/v2/shop/{shopId}/service", ::shopServices),
        Route("GET", "/v2/shop/{shopId}/barber/{barberId}/service", ::barberServices),
        Route("GET", "/barber/{barberId}/schedule-time-range/{from}/{to}/{serviceDuration}", ::barberRange),
        Route("GET", "/shop/{shopId}/barber/{barberId}/next-available-time/{serviceDuration}/{time}", ::barberNext),
        Route("GET", "/shop/{shopId}/schedule-time-range/{from}/{to}/{services}", ::shopRange),
        Route("GET", "/shop/{shopId}/next-available-time/{services}/{time}", ::shopNext),
    )

    private fun brandShops(brandId: String): List<JsonObject> {
        if (brandId != store.brand.str("id")) throw ApiError(404, "brand_not_found", "Brand $brandId not found")
        return store.shops.values.toList()
    }

    /** Great-circle distance in miles. */
    private fun miles(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
        return 2 * 3958.8 * asin(sqrt(a))
    }

    /** The brand's shops, nearest first when lat/lng are given; a shopId puts that shop first. */
    private fun home(call: Call): Reply {
        val lat = call.query["lat"]?.toDoubleOrNull()
        val lng = call.query["lng"]?.toDoubleOrNull()
        val withDistance = brandShops(call.param("brandId")).map { shop ->
            shop to if (lat != null && lng != null) miles(lat, lng, shop.get("latitude").asDouble, shop.get("longitude").asDouble) else null
        }
        val sorted = withDistance.sortedWith(compareBy({ it.first.str("id") != call.query["shopId"] }, { it.second ?: 0.0 }))
        val shops = sorted.map { (shop, distance) -> store.shopJson(shop, distance) }
        // The app reads the shops the brand carries (HomeLocationsResponse.toDomain); they stand at the top level too.
        return ok(obj(
            "message" to "${sorted.size} shops",
            "brand" to store.brandJson().apply { add("shops", arr(shops)) },
            "shops" to shops
        ))
    }

    private fun shop(call: Call) = ok(store.shopJson(store.shop(call.param("shopId"))))

    /** Shops, barbers and the brand whose name (or a shop's address) holds the term. */
    private fun search(call: Call): Reply {
        val term = call.query["term"].orEmpty().trim().lowercase()
        val results = mutableListOf<JsonObject>()
        fun matches(text: String?) = term.isEmpty() || text?.lowercase()?.contains(term) == true
        store.shops.values.filter { shop ->
            val address = shop.objOrNull("address")
            matches(shop.str("name")) || matches(address?.str("street")) || matches(address?.str("city")) || matches(address?.str("zip"))
        }.forEach { shop ->
            results += obj("id" to shop.str("id"), "shopId" to shop.str("id"), "type" to "shop", "formattedResult" to shop.str("name"),
                "source" to obj("objectID" to shop.str("id"), "name" to shop.str("name"), "photos" to arr(emptyList()),
                    "address" to store.shopJson(shop).get("address")))
        }
        store.barbers.values.filter { matches("${it.str("firstName")} ${it.str("lastName")}") }.forEach { barber ->
            val shop = store.shop(barber.str("shopId")!!)
            val name = "${barber.str("firstName")} ${barber.str("lastName")}"
            results += obj("id" to barber.str("id"), "shopId" to shop.str("id"), "type" to "barber", "formattedResult" to name,
                "source" to obj("name" to name, "photos" to arr(emptyList()),
                    "shops" to listOf(obj("id" to shop.str("id"), "name" to shop.str("name")))))
        }
        if (matches(store.brand.str("name"))) {
            results += obj("id" to store.brand.str("id"), "shopId" to null, "type" to "brand", "formattedResult" to store.brand.str("name"),
                "source" to obj("objectID" to store.brand.str("id"), "name" to store.brand.str("name"),
                    "shops" to store.shops.values.map { obj("id" to it.str("id"), "name" to it.str("name")) }))
        }
        return ok(arr(results))
    }

    private fun professionals(call: Call): Reply {
        val shop = store.shop(call.param("shopId"))
        return ok(arr(store.shopBarbers(shop.str("id")!!).map { barber ->
            val duration = store.barberServices(barber.str("id")!!).minOfOrNull { (it.int("duration") ?: 30).toLong() } ?: 30
            obj("barber" to store.barberJson(barber),
                "nextAvailableTime" to nextFree(shop, listOf(barber), duration, Instant.now())?.first?.let { iso(it) },
                "instagramImages" to arr(emptyList()))
        }))
    }

    private fun barber(call: Call) = ok(store.barberJson(store.barber(call.param("barberId"))))

    /** {"passcode": {requirePasscode, valid, error}}: a wrong code is answered valid = false. */
    private fun passcode(call: Call): Reply {
        val barber = store.barber(call.param("barberId"))
        val expected = barber.str("passcode")
        val valid = expected == null || call.body.str("passcode") == expected
        return ok(obj("passcode" to obj("requirePasscode" to (expected != null), "valid" to valid,
            "error" to if (valid) null else "The passcode is wrong")))
    }

    /** A service as the app reads it, with the categories ([{id, name}]) the store holds for it. */
    private fun serviceJson(s: JsonObject) = store.serviceJson(s).apply { s.get("categories")?.let { add("categories", it) } }

    private fun shopServices(call: Call) = ok(arr(store.shopServices(store.shop(call.param("shopId")).str("id")!!).map { serviceJson(it) }))

    private fun barberServices(call: Call): Reply {
        val barber = store.barber(call.param("barberId"))
        if (barber.str("shopId") != call.param("shopId")) throw ApiError(404, "barber_not_found", "The barber works elsewhere")
        return ok(arr(store.barberServices(barber.str("id")!!).map { serviceJson(it) }))
    }

    // ---- availability -----------------------------------------------------------------------------------------

    /** The opening hours of the day in the shop's zone, or null when it is closed. */
    private fun hours(shop: JsonObject, day: LocalDate): Pair<ZonedDateTime, ZonedDateTime>? {
        val text = shop.objOrNull("hours")?.str(day.dayOfWeek.name) ?: return null
        val (open, close) = text.split("-").map { LocalTime.parse(it.trim()) }
        return day.atTime(open).atZone(store.zone(shop)) to day.atTime(close).atZone(store.zone(shop))
    }

    /** Slot starts of the day, each with the barbers free for `duration` minutes from it. */
    private fun slots(shop: JsonObject, barbers: List<JsonObject>, day: LocalDate, duration: Long): List<Pair<ZonedDateTime, List<String>>> {
        val (open, close) = hours(shop, day) ?: return emptyList()
        val interval = (shop.int("bookingInterval") ?: 15).toLong()
        val now = Instant.now()
        val result = mutableListOf<Pair<ZonedDateTime, List<String>>>()
        var start = open
        while (!start.plusMinutes(duration).isAfter(close)) {
            val end = start.plusMinutes(duration)
            val free = if (start.toInstant().isBefore(now)) emptyList()
            else barbers.filter { !store.overlaps(it.str("id")!!, start.toInstant(), end.toInstant()) }.map { it.str("id")!! }
            result += start to free
            start = start.plusMinutes(interval)
        }
        return result
    }

    private fun dayJson(day: LocalDate, slots: List<Pair<ZonedDateTime, List<String>>>, withBarbers: Boolean): JsonObject {
        fun timeJson(slot: Pair<ZonedDateTime, List<String>>) = obj(
            "time" to slot.first.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), "available" to slot.second.isNotEmpty(),
            "hasOtherOptions" to false
        ).apply { if (withBarbers) add("barberIds", arr(slot.second)) }
        val free = slots.filter { it.second.isNotEmpty() }
        return obj(
            "day" to day.toString(),
            "suggestedTimes" to free.take(3).map(::timeJson),
            "times" to obj(
                "morning" to slots.filter { it.first.hour < 12 }.map(::timeJson),
                "afternoon" to slots.filter { it.first.hour in 12..16 }.map(::timeJson),
                "evening" to slots.filter { it.first.hour >= 17 }.map(::timeJson)
            ),
            "availability" to if (slots.isEmpty()) 0.0 else free.size.toDouble() / slots.size,
            "hasOtherOptions" to false
        )
    }

    private fun days(shop: JsonObject, call: Call): List<LocalDate> {
        val zone = store.zone(shop)
        val from = parseTime(call.param("from"), zone).atZone(zone).toLocalDate()
        val to = parseTime(call.param("to"), zone).atZone(zone).toLocalDate()
        val last = minOf(to, LocalDate.now(zone).plusDays((shop.int("advanceBookDays") ?: 30).toLong()))
        return generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(last) }.toList()
    }

    private fun barberRange(call: Call): Reply {
        val barber = store.barber(call.param("barberId"))
        val shop = store.shop(barber.str("shopId")!!)
        val duration = call.param("serviceDuration").toLong()
        return ok(arr(days(shop, call).map { dayJson(it, slots(shop, listOf(barber), it, duration), false) }))
    }

    /** The service ids of the path, joined with ";" (the app) or ",". */
    private fun serviceIds(call: Call) = call.param("services").split(',', ';').filter { it.isNotBlank() }

    private fun serviceDuration(call: Call) = serviceIds(call).let { ids -> if (ids.isEmpty()) 30L else store.servicesDuration(ids) }

    /** Barbers of the shop who do every one of the services. */
    private fun serviceBarbers(shop: JsonObject, call: Call): List<JsonObject> {
        val ids = serviceIds(call)
        return store.shopBarbers(shop.str("id")!!).filter { barber -> ids.all { barber.str("id") in store.service(it).strings("barberIds") } }
    }

    private fun shopRange(call: Call): Reply {
        val shop = store.shop(call.param("shopId"))
        val duration = serviceDuration(call)
        val barbers = serviceBarbers(shop, call)
        return ok(arr(days(shop, call).map { dayJson(it, slots(shop, barbers, it, duration), true) }))
    }

    /** The first free slot at or after `after`, within the shop's booking window. */
    private fun nextFree(shop: JsonObject, barbers: List<JsonObject>, duration: Long, after: Instant): Pair<Instant, List<String>>? {
        val zone = store.zone(shop)
        var day = after.atZone(zone).toLocalDate()
        val last = LocalDate.now(zone).plusDays((shop.int("advanceBookDays") ?: 30).toLong())
        while (!day.isAfter(last)) {
            slots(shop, barbers, day, duration).firstOrNull { it.second.isNotEmpty() && !it.first.toInstant().isBefore(after) }
                ?.let { return it.first.toInstant() to it.second }
            day = day.plusDays(1)
        }
        return null
    }

    private fun barberNext(call: Call): Reply {
        val shop = store.shop(call.param("shopId"))
        val barber = store.barber(call.param("barberId"))
        val after = parseTime(call.param("time"), store.zone(shop))
        val next = nextFree(shop, listOf(barber), call.param("serviceDuration").toLong(), after)
        return ok(obj("time" to next?.first?.let { iso(it) }, "barberId" to barber.str("id"),
            "day" to next?.first?.atZone(store.zone(shop))?.toLocalDate()?.toString()))
    }

    private fun shopNext(call: Call): Reply {
        val shop = store.shop(call.param("shopId"))
        val after = parseTime(call.param("time"), store.zone(shop))
        val next = nextFree(shop, serviceBarbers(shop, call), serviceDuration(call), after)
        return ok(obj("time" to next?.first?.let { iso(it) }, "barberIds" to (next?.second ?: emptyList<String>()),
            "day" to next?.first?.atZone(store.zone(shop))?.toLocalDate()?.toString()))
    }

}
