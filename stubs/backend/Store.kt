/*
 * The backend stand-in's state (see BackendServer): brand, shops, barbers, services, customers, sessions, codes,
 * carts, appointments, cards, waiting lists, consents and surveys, in memory, loaded from the seed; and the JSON
 * each is answered as.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.security.SecureRandom

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply { pairs.forEach { (k, v) -> add(k, json(v)) } }

fun arr(items: Iterable<Any?>): JsonArray = JsonArray().apply { items.forEach { add(json(it)) } }

fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> com.google.gson.JsonPrimitive(value)
    is Number -> com.google.gson.JsonPrimitive(value)
    is Boolean -> com.google.gson.JsonPrimitive(value)
    is Iterable<*> -> arr(value)
    is Map<*, *> -> JsonObject().apply { value.forEach { (k, v) -> add(k.toString(), json(v)) } }
    else -> com.google.gson.JsonPrimitive(value.toString())
}

fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString
fun JsonObject.long(name: String): Long? = get(name)?.takeIf { !it.isJsonNull }?.asLong
fun JsonObject.int(name: String): Int? = get(name)?.takeIf { !it.isJsonNull }?.asInt
fun JsonObject.bool(name: String): Boolean? = get(name)?.takeIf { !it.isJsonNull }?.asBoolean
fun JsonObject.objOrNull(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject
fun JsonObject.list(name: String): List<JsonElement> = get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.toList() ?: emptyList()
fun JsonObject.strings(name: String): List<String> = list(name).map { it.asString }

fun require(value: String?, field: String): String =
    value?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "missing_$field", "$field is required")

/** Times go out in UTC with milliseconds, e.g. 2026-01-02T15:00:00.000Z, which both of the app's JSON readers take. */
val UTC_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneId.of("UTC"))

fun iso(instant: Instant): String = UTC_FORMAT.format(instant)

/** Reads an ISO date-time with offset, or a date (its start in the zone). */
fun parseTime(text: String, zone: ZoneId): Instant = runCatching { ZonedDateTime.parse(text).toInstant() }
    .recoverCatching { Instant.parse(text) }
    .recoverCatching { LocalDate.parse(text.take(10)).atStartOfDay(zone).toInstant() }
    .getOrElse { throw ApiError(400, "bad_time", "Unreadable time: $text") }

class Store(seed: JsonObject) {
    private val random = SecureRandom()
    val brand: JsonObject = seed.getAsJsonObject("brand")
    val shops = linkedMapOf<String, JsonObject>()
    val barbers = linkedMapOf<String, JsonObject>()
    val services = linkedMapOf<String, JsonObject>()
    val customers = linkedMapOf<String, JsonObject>()
    val promos = linkedMapOf<String, JsonObject>()
    val surveys = linkedMapOf<String, JsonObject>()
    val appointments = linkedMapOf<String, JsonObject>()
    val carts = linkedMapOf<String, JsonObject>()
    val cards = linkedMapOf<String, MutableList<JsonObject>>()
    val waitingList = mutableListOf<JsonObject>()
    val consents = linkedMapOf<String, JsonObject>()
    val surveyResponses = mutableListOf<JsonObject>()
    val userCampaigns = linkedMapOf<String, JsonObject>()
    val deviceTokens = linkedMapOf<String, String>()

    /** photo id -> the uploaded image and its content type, served at the photo's URL */
    val photoFiles = linkedMapOf<String, Pair<ByteArray, String>>()

    /** card token of the token service -> the card's details {last4, exp_year, exp_month, brand}; a token is used once */
    val cardTokens = linkedMapOf<String, JsonObject>()
    val minVersion: String = seed.str("minVersion") ?: "0"
    val latestVersion: String = seed.str("latestVersion") ?: minVersion

    /** session token -> customer id */
    val sessions = linkedMapOf<String, String>()

    /** "<customerId>|<channel>" -> the code sent last, channel "phone" or "email" */
    val codes = linkedMapOf<String, String>()

    /** customer id -> the phone or e-mail waiting for its code */
    val pendingPhone = linkedMapOf<String, String>()
    val pendingEmail = linkedMapOf<String, String>()

    init {
        seed.list("shops").forEach { shops[it.asJsonObject.str("id")!!] = it.asJsonObject }
        seed.list("barbers").forEach { barbers[it.asJsonObject.str("id")!!] = it.asJsonObject }
        seed.list("services").forEach { services[it.asJsonObject.str("id")!!] = it.asJsonObject }
        seed.list("customers").forEach { customers[it.asJsonObject.str("id")!!] = it.asJsonObject }
        seed.list("promos").forEach { promos[it.asJsonObject.str("code")!!.uppercase()] = it.asJsonObject }
        seed.list("surveys").forEach { surveys[it.asJsonObject.str("id")!!] = it.asJsonObject }
        seed.objOrNull("cards")?.entrySet()?.forEach { (customerId, list) ->
            cards[customerId] = list.asJsonArray.map { it.asJsonObject }.toMutableList()
        }
    }

    fun newId(prefix: String) = prefix + "-" + UUID.randomUUID().toString().take(8)

    fun shop(id: String) = shops[id] ?: throw ApiError(404, "shop_not_found", "Shop $id not found")
    fun barber(id: String) = barbers[id] ?: throw ApiError(404, "barber_not_found", "Barber $id not found")
    fun service(id: String) = services[id] ?: throw ApiError(404, "service_not_found", "Service $id not found")
    fun customer(id: String) = customers[id] ?: throw ApiError(404, "customer_not_found", "Customer $id not found")
    fun appointment(id: String) = appointments[id] ?: throw ApiError(404, "appointment_not_found", "Appointment $id not found")

    fun zone(shop: JsonObject): ZoneId = ZoneId.of(shop.str("timezone") ?: "UTC")

    /** The signed-in customer of the call, or 401. */
    fun sessionCustomer(call: Call): JsonObject {
        val token = call.token ?: throw ApiError(401, "unauthorized", "Sign in first")
        val id = sessions[token] ?: throw ApiError(401, "unauthorized", "Session expired")
        return customer(id)
    }

    fun newSession(customerId: String): String = UUID.randomUUID().toString().also { sessions[it] = customerId }

    /** Makes a six-digit code for the customer's channel and prints it, as the message it would send. */
    fun issueCode(customerId: String, channel: String, address: String): String {
        val code = "%06d".format(random.nextInt(1_000_000))
        codes["$customerId|$channel"] = code
        BackendServer.log("code for $address ($channel, customer $customerId): $code")
        return code
    }

    /** True when the code is the last one sent on the channel; a code is good once. */
    fun checkCode(customerId: String, channel: String, code: String?): Boolean {
        val key = "$customerId|$channel"
        if (code == null || codes[key] != code) return false
        codes.remove(key)
        return true
    }

    fun findCustomerByPhone(phone: String): JsonObject? =
        customers.values.firstOrNull { digits(it.str("phone")) == digits(phone) && digits(phone).isNotEmpty() }

    fun findCustomerByEmail(email: String): JsonObject? =
        customers.values.firstOrNull { it.str("email")?.equals(email, ignoreCase = true) == true }

    // ---- JSON answers -------------------------------------------------------------------------------------------

    fun brandJson(): JsonObject = obj(
        "id" to brand.str("id"), "name" to brand.str("name"), "description" to brand.str("description"),
        "instagram" to brand.str("instagram"), "email" to brand.str("email"),
        "currency" to (brand.str("currency") ?: "usd"), "shops" to arr(emptyList())
    )

    fun photoJson(photo: JsonObject) = obj(
        "id" to photo.str("id"), "url" to photo.str("url"), "thumbnail" to (photo.str("thumbnail") ?: photo.str("url")),
        "createdAt" to photo.str("createdAt")
    )

    fun customerJson(c: JsonObject) = obj(
        "id" to c.str("id"), "userId" to c.str("userId"), "firstName" to c.str("firstName"), "lastName" to c.str("lastName"),
        "phone" to c.str("phone"), "phoneVerified" to (c.bool("phoneVerified") ?: true),
        "email" to c.str("email"), "emailVerified" to (c.bool("emailVerified") ?: true),
        "gender" to c.str("gender"), "photos" to c.list("photos").map { photoJson(it.asJsonObject) },
        "notifications" to (c.objOrNull("notifications") ?: obj())
    )

    fun serviceJson(s: JsonObject): JsonObject {
        val cost = s.long("cost") ?: 0
        val duration = s.int("duration") ?: 30
        val barberIds = s.strings("barberIds")
        return obj(
            "id" to s.str("id"), "name" to s.str("name"), "cost" to cost, "duration" to duration, "desc" to s.str("desc"),
            "order" to (s.int("order") ?: 0), "taxes" to arr(emptyList()), "categories" to arr(emptyList()),
            "requiresPrepaid" to (s.bool("requiresPrepaid") ?: false),
            "costRange" to obj("min" to cost, "max" to cost), "durationRange" to obj("min" to duration, "max" to duration),
            "assignments" to barberIds.map { obj("duration" to duration, "cost" to cost, "assigneeId" to it, "serviceId" to s.str("id")) },
            "isShopService" to true, "enabled" to true, "kioskEnabled" to false, "costWithTaxes" to cost,
            "costWithoutTaxes" to cost, "taxAmount" to 0, "originalId" to s.str("id")
        )
    }

    fun shopServices(shopId: String) = services.values.filter { it.str("shopId") == shopId }
        .sortedBy { it.int("order") ?: 0 }

    fun barberServices(barberId: String) = services.values.filter { barberId in it.strings("barberIds") }
        .sortedBy { it.int("order") ?: 0 }

    fun shopBarbers(shopId: String) = barbers.values.filter { it.str("shopId") == shopId }.sortedBy { it.int("order") ?: 0 }

    fun shopJson(s: JsonObject, distanceMiles: Double? = null): JsonObject {
        val tiers = s.list("tipTiers").map { it.asInt }
        val address = s.objOrNull("address") ?: obj()
        return obj(
            "id" to s.str("id"), "name" to s.str("name"), "alias" to s.str("alias"), "phone" to s.str("phone"),
            "email" to s.str("email"), "timezone" to s.str("timezone"), "currency" to (brand.str("currency") ?: "usd"),
            "address" to obj("street" to address.str("street"), "street2" to address.str("street2"), "city" to address.str("city"),
                "state" to address.str("state"), "zip" to address.str("zip")),
            // [latitude, longitude], the order the app's shop mapper reads them in
            "location" to obj("type" to "Point", "coordinates" to listOf(s.get("latitude").asDouble, s.get("longitude").asDouble)),
            "distance_miles" to distanceMiles, "distance" to distanceMiles, "staticMap" to null, "photos" to (s.get("photos") ?: arr(emptyList())),
            "allowMultipleServices" to (s.bool("allowMultipleServices") ?: true),
            "allowBookWithAnyBarber" to (s.bool("allowBookWithAnyBarber") ?: true),
            "tipEnabled" to (s.bool("tipEnabled") ?: true),
            "tipTier1" to tiers.getOrNull(0), "tipTier2" to tiers.getOrNull(1), "tipTier3" to tiers.getOrNull(2), "tipTier4" to tiers.getOrNull(3),
            "noDefaultTip" to (s.bool("noDefaultTip") ?: false), "adultsOnly" to (s.bool("adultsOnly") ?: false),
            "canCustomerCancel" to (s.bool("canCustomerCancel") ?: true),
            "waitingListEnabled" to (s.bool("waitingListEnabled") ?: false),
            "waiting_lists" to listOf(obj("id" to "wl-" + s.str("id"), "enabled" to (s.bool("waitingListEnabled") ?: false))),
            "waitingLists" to listOf(obj("id" to "wl-" + s.str("id"), "ownerId" to s.str("id"), "bookAndPayOnly" to false,
                "enabled" to (s.bool("waitingListEnabled") ?: false))),
            "waitingListFee" to (s.long("waitingListFee") ?: 0), "customerBookingFee" to (s.long("customerBookingFee") ?: 0),
            // a seed shop's "overrideBookingLink": the app books there on that page instead of in the app
            "brand_shops" to s.str("overrideBookingLink")?.let { obj("overrideBookingLink" to it) }, "brand" to brandJson(),
            "advanceCancelMins" to (s.long("advanceCancelMins") ?: 0), "advanceBookDays" to (s.int("advanceBookDays") ?: 30),
            "allowBookAndReserve" to false, "bookNoPay" to (s.bool("bookNoPay") ?: false),
            "bookingInterval" to (s.int("bookingInterval") ?: 15), "enabled" to true, "kind" to 0, "sortKind" to 0,
            "squireEcosystem" to true, "stripeCreditCardPercentFee" to 0, "cashTipsEnabled" to false,
            "services" to shopServices(s.str("id")!!).map { serviceJson(it) },
            "hours" to (s.objOrNull("hours") ?: obj())
        )
    }

    fun barberJson(b: JsonObject): JsonObject {
        val shop = shop(b.str("shopId")!!)
        return obj(
            "id" to b.str("id"), "firstName" to b.str("firstName"), "lastName" to b.str("lastName"),
            "photos" to arr(emptyList()), "instagram" to b.str("instagram"),
            "requirePasscode" to (b.str("passcode") != null),
            "shop" to obj("id" to shop.str("id"), "name" to shop.str("name"), "timezone" to shop.str("timezone")),
            "shopId" to shop.str("id"), "timezone" to shop.str("timezone"), "order" to (b.int("order") ?: 0),
            "allowMultipleServices" to (shop.bool("allowMultipleServices") ?: true),
            "advanceCancelMins" to (shop.long("advanceCancelMins") ?: 0), "advanceBookDays" to (shop.int("advanceBookDays") ?: 30),
            "tipEnabled" to (shop.bool("tipEnabled") ?: true), "canCustomerCancel" to (shop.bool("canCustomerCancel") ?: true),
            "bookNoPay" to (shop.bool("bookNoPay") ?: false), "defaultServiceId" to barberServices(b.str("id")!!).firstOrNull()?.str("id"),
            "services" to barberServices(b.str("id")!!).map { serviceJson(it) }
        )
    }

    /** Total of the appointment's services, cents. */
    fun servicesTotal(serviceIds: List<String>) = serviceIds.sumOf { service(it).long("cost") ?: 0 }

    fun servicesDuration(serviceIds: List<String>) = serviceIds.sumOf { (service(it).int("duration") ?: 30).toLong() }

    fun taxOf(shop: JsonObject, amount: Long): Long = Math.round(amount * (shop.get("taxPercent")?.asDouble ?: 0.0) / 100.0)

    /** Promo discount on the amount, cents, or null for an unknown code. */
    fun promoDiscount(code: String, amount: Long): Long? {
        val promo = promos[code.uppercase()] ?: return null
        promo.long("amountOff")?.let { return minOf(it, amount) }
        return Math.round(amount * (promo.get("percentOff")?.asDouble ?: 0.0) / 100.0)
    }

    /** The shop's tip tiers on the price: [{percentage, amount}], none when the shop takes no tips. */
    fun availableTips(shop: JsonObject, price: Long) = if (shop.bool("tipEnabled") == false) emptyList()
        else shop.list("tipTiers").map { obj("percentage" to it.asInt, "amount" to Math.round(price * it.asInt / 100.0)) }

    fun appointmentJson(a: JsonObject): JsonObject {
        val shop = shop(a.str("shopId")!!)
        val barber = barbers[a.str("barberId")]
        val serviceIds = a.strings("services")
        val servicesCost = servicesTotal(serviceIds)
        val taxes = taxOf(shop, servicesCost)
        val tip = a.long("tipAmount") ?: 0
        val promo = a.str("promoCode")?.let { promoDiscount(it, servicesCost) } ?: 0
        val fee = a.long("fee") ?: 0
        val total = servicesCost + taxes + tip + fee - promo
        val start = Instant.parse(a.str("dateTime"))
        val duration = servicesDuration(serviceIds)
        val end = start.plus(duration, ChronoUnit.MINUTES)
        val customer = customers[a.str("customerId")]
        val status = a.int("status") ?: 0
        val refunded = a.long("refundedAmount") ?: 0
        val card = a.objOrNull("card")
        return obj(
            "id" to a.str("id"), "shop" to shopJson(shop), "shopId" to shop.str("id"), "barberId" to a.str("barberId"),
            "customerId" to a.str("customerId"),
            "dateTime" to iso(start), "endTime" to iso(end), "day" to start.atZone(zone(shop)).toLocalDate().toString(),
            "isRecurring" to ((a.int("recurrEveryNumDays") ?: 0) > 0), "recurrEveryNumDays" to a.int("recurrEveryNumDays"),
            "recurringId" to a.str("recurringId"), "recurrUntil" to null,
            "status" to status, "paymentStatus" to (a.str("paymentStatus") ?: "Unpaid"),
            "barber" to barber?.let { obj("id" to it.str("id"), "firstName" to it.str("firstName"), "lastName" to it.str("lastName"), "photos" to arr(emptyList()),
                "tipEnabled" to (shop.bool("tipEnabled") ?: true), "canCustomerCancel" to (shop.bool("canCustomerCancel") ?: true)) },
            "customer" to customer?.let { customerJson(it) },
            "appointment_service" to serviceIds.map { id ->
                val s = service(id)
                val cost = s.long("cost") ?: 0
                obj("id" to id, "referenceId" to id, "name" to s.str("name"), "cost" to cost, "taxAmount" to taxOf(shop, cost),
                    "costWithoutTaxes" to cost, "duration" to (s.int("duration") ?: 30), "desc" to s.str("desc"), "taxes" to arr(emptyList()))
            },
            "duration" to duration, "confirmationCode" to a.str("confirmationCode"),
            // only a charged appointment has a payment (an unpaid or reserved one none: the app reads its last4 as non-null)
            "payment" to card?.takeIf { a.str("paymentStatus") in listOf("Paid", "Refunded") }?.let {
                obj("paymentTypes" to listOf("card"), "last4" to card.objOrNull("details")?.str("last4"), "successful" to true).also { p ->
                    card.objOrNull("details")?.str("brand")?.let { p.addProperty("brand", it) } } },   // no brand: no key (a non-null enum)
            "totalCostNoDiscount" to servicesCost + taxes + tip + fee, "refundedAmount" to refunded,
            "maxRefundAmount" to if (a.str("paymentStatus") == "Paid") total - refunded else 0,
            "costs" to obj(
                "total" to total,
                "services" to obj("totalWithTaxes" to servicesCost + taxes, "totalWithoutTaxes" to servicesCost, "totalTaxes" to taxes),
                "tips" to obj("amount" to tip, "availableTips" to availableTips(shop, servicesCost)), "promos" to obj("total" to promo),
                "discounts" to obj("total" to 0, "breakdown" to arr(emptyList())), "giftCard" to null,
                "taxes" to obj("total" to taxes, "breakdown" to arr(emptyList())),
                "fees" to obj("breakdown" to obj("customerBookingFee" to fee, "waitingListFee" to 0), "total" to fee)
            ),
            "platform" to (a.str("platform") ?: "Flagship Android"), "currency" to (brand.str("currency") ?: "usd"),
            "paidInShop" to false, "tipAmount" to tip, "totalCost" to total, "totalWithTip" to total,
            "totalCostWithoutTaxes" to servicesCost, "totalCostNoTaxesAndDiscount" to servicesCost, "numberInLine" to 0,
            "updatedAt" to a.str("updatedAt"), "promos" to (a.str("promoCode")?.let { listOf(obj("code" to it, "amount" to promo)) } ?: emptyList<Any>()),
            "membershipDiscounts" to arr(emptyList())
        )
    }

    fun isActive(a: JsonObject) = (a.int("status") ?: 0) != 1

    /** Active appointments of the barber that overlap [start, end). */
    fun overlaps(barberId: String, start: Instant, end: Instant, except: String? = null): Boolean =
        appointments.values.any { a ->
            a.str("barberId") == barberId && isActive(a) && a.str("id") != except && run {
                val aStart = Instant.parse(a.str("dateTime"))
                val aEnd = aStart.plus(servicesDuration(a.strings("services")), ChronoUnit.MINUTES)
                aStart < end && start < aEnd
            }
        }

    fun confirmationCode(): String {
        val letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        while (true) {
            val code = (1..6).map { letters[random.nextInt(letters.length)] }.joinToString("")
            if (appointments.values.none { it.str("confirmationCode") == code }) return code
        }
    }

    companion object {
        fun digits(text: String?) = text?.filter { it.isDigit() }?.takeLast(10) ?: ""
    }
}
