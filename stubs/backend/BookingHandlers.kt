/*
 * Carts, checkout, appointments, reservations and waiting lists for the backend stand-in (see BackendServer). A cart
 * holds new appointments, tips and a promo code and is priced on every answer; checkout books its appointments when
 * their barbers are still free and pays them with the card or token given (a reservation keeps the card unpaid).
 */
package backend

import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit

class BookingHandlers(private val store: Store) {

    fun routes() = listOf(
        Route("POST", "/v2/shop/{shopId}/cart", ::createCart),
        Route("PUT", "/v2/shop/{shopId}/cart/{cartId}", ::updateCart),
        Route("POST", "/v2/shop/{shopId}/cart/{cartId}/checkout", ::checkout),
        Route("POST", "/appointment/validate", ::validate),
        Route("GET", "/appointment/{id}", ::appointment),
        Route("PUT", "/appointment/{id}", ::updateAppointment),
        Route("POST", "/appointment/{id}/cancel", ::cancel),
        Route("PUT", "/appointment/{id}/promo", ::applyPromo),
        Route("DELETE", "/appointment/{id}/promo", ::removePromo),
        Route("GET", "/reservation/{code}", ::reservation),
        Route("GET", "/brand/{brandId}/reservation/{code}", ::reservation),
        Route("GET", "/customer/{customerId}/state", ::state),
        Route("GET", "/customer/{customerId}/brand/{brandId}/state", ::state),
        Route("POST", "/v1/customer/waiting-list", ::waitingList),
    )

    // ---- carts ------------------------------------------------------------------------------------------------

    private fun durationOf(serviceIds: List<String>) = store.servicesDuration(serviceIds)

    /**
     * Checks the body's appointments against the shop and takes them, tips and promo code into the cart. A timed
     * appointment needs a barber or "any barber"; one without a time (a waiting-list order) may have neither.
     */
    private fun fill(cart: JsonObject, shop: JsonObject, body: JsonObject) {
        val shopId = shop.str("id")!!
        val appointments = body.list("new_appointments").map { it.asJsonObject }
        if (appointments.isEmpty()) throw ApiError(400, "no_appointments", "The cart has no appointment")
        val kept = appointments.mapIndexed { index, a ->
            val services = a.list("services").map { it.asJsonObject.str("id")!! }
            if (services.isEmpty()) throw ApiError(400, "no_services", "Choose a service")
            services.forEach { if (store.service(it).str("shopId") != shopId) throw ApiError(400, "wrong_shop", "Service $it is not offered here") }
            val requested = a.str("barberId")
            val anyBarber = a.bool("bookedWithAnyBarber") == true
            if (requested != null) {
                val barber = store.barber(requested)
                if (barber.str("shopId") != shopId) throw ApiError(400, "wrong_shop", "The barber works elsewhere")
                if (!anyBarber) services.forEach { if (requested !in store.service(it).strings("barberIds")) throw ApiError(400, "not_offered", "The barber does not do ${store.service(it).str("name")}") }
            } else if (!anyBarber && a.str("dateTime") != null) {
                throw ApiError(400, "no_barber", "Choose a barber")
            }
            // "Any barber" at a time: the barber asked for when free, else the first free one, assigned now
            val barberId = a.str("dateTime")?.let { time ->
                val start = parseTime(time, store.zone(shop))
                val end = start.plus(durationOf(services), ChronoUnit.MINUTES)
                when {
                    requested != null && !store.overlaps(requested, start, end) &&
                        services.all { requested in store.service(it).strings("barberIds") } -> requested
                    anyBarber -> freeBarber(shopId, services, start, end) ?: throw ApiError(409, "time_taken", "No barber is free at that time")
                    else -> throw ApiError(409, "time_taken", "The time is no longer available")
                }
            } ?: requested
            obj("itemId" to (cart.list("appointments").getOrNull(index)?.asJsonObject?.str("itemId") ?: store.newId("item")),
                "customerId" to a.str("customerId"), "barberId" to barberId, "requestedBarberId" to requested, "bookedWithAnyBarber" to anyBarber,
                "dateTime" to a.str("dateTime"), "services" to services)
        }
        val promo = body.str("promoCode")?.takeIf { it.isNotBlank() }
        if (promo != null && store.promos[promo.uppercase()] == null) throw ApiError(400, "invalid_promo", "The promo code is not valid")
        if (body.str("giftCardCode")?.isNotBlank() == true) throw ApiError(400, "invalid_gift_card", "The gift card is not valid")
        cart.add("appointments", arr(kept))
        cart.add("tips", body.get("tips")?.takeIf { it.isJsonArray } ?: arr(emptyList()))
        cart.add("promoCode", json(promo))
        cart.add("payments", body.get("payments")?.takeIf { it.isJsonArray } ?: arr(emptyList()))
        cart.addProperty("isReservation", body.bool("isReservation") ?: false)
        cart.addProperty("isBookNoPay", body.bool("isBookNoPay") ?: false)
        cart.addProperty("platform", body.str("platform") ?: "Flagship Android")
    }

    /** The first barber of the shop who does every one of the services and is free over [start, end). */
    private fun freeBarber(shopId: String, services: List<String>, start: Instant, end: Instant): String? =
        store.shopBarbers(shopId).firstOrNull { b ->
            services.all { b.str("id") in store.service(it).strings("barberIds") } && !store.overlaps(b.str("id")!!, start, end)
        }?.str("id")

    /** The tip for an appointment, keyed by the barber asked for: an amount, or a percentage of the price. */
    private fun tipFor(cart: JsonObject, barberId: String?, price: Long): Long {
        val tip = cart.list("tips").map { it.asJsonObject }.firstOrNull { it.str("barberId") == barberId } ?: return 0
        tip.long("amount")?.let { return it }
        return Math.round(price * (tip.int("tipPercentage") ?: 0) / 100.0)
    }

    private fun cartJson(cart: JsonObject): JsonObject {
        val shop = store.shop(cart.str("shopId")!!)
        val tiers = shop.list("tipTiers").map { it.asInt }
        val appointments = cart.list("appointments").map { it.asJsonObject }
        var price = 0L
        var tips = 0L
        val items = appointments.map { a ->
            val services = a.strings("services")
            val itemPrice = store.servicesTotal(services)
            val tip = tipFor(cart, a.str("requestedBarberId"), itemPrice)
            price += itemPrice
            tips += tip
            val barber = a.str("barberId")?.let { store.barberJson(store.barber(it)) }
            val available = if (shop.bool("tipEnabled") != false) tiers.map { obj("percentage" to it, "amount" to Math.round(itemPrice * it / 100.0)) } else emptyList()
            obj("id" to a.str("itemId"), "referenceId" to a.str("itemId"),
                "name" to services.joinToString(", ") { store.service(it).str("name")!! },
                "barber" to barber, "availableTips" to available, "priceWithoutTaxes" to itemPrice,
                "defaultTip" to if (shop.bool("noDefaultTip") == true) null else available.getOrNull(1),
                "tipAmount" to tip,
                "subItems" to services.map { id ->
                    val s = store.service(id)
                    obj("id" to id, "referenceId" to id, "name" to s.str("name"), "type" to "service",
                        "rangeDisplayPrice" to obj("min" to s.long("cost"), "max" to s.long("cost")))
                })
        }
        val taxes = store.taxOf(shop, price)
        val fee = shop.long("customerBookingFee") ?: 0
        val promo = cart.str("promoCode")?.let { store.promoDiscount(it, price) } ?: 0
        val before = price + taxes + tips + fee
        val total = before - promo
        return obj(
            "id" to cart.str("id"), "currency" to (store.brand.str("currency") ?: "usd"), "shopId" to shop.str("id"),
            "items" to items,
            "adjustments" to (cart.str("promoCode")?.let { listOf(obj("type" to "promo", "amount" to promo, "isFee" to false, "name" to it)) } ?: emptyList<Any>()),
            "payments" to arr(emptyList()), "taxAmount" to taxes,
            "breakdown" to obj("totalFee" to fee, "waitingListFee" to 0, "customerBookingFee" to fee,
                "amountLeftForPayment" to total, "outstandingChargeAmount" to total, "breakdownPrice" to total,
                "rangeDisplayPrice" to obj("min" to total, "max" to total)),
            "totalBeforeDiscount" to before
        )
    }

    private fun createCart(call: Call): Reply {
        val shop = store.shop(call.param("shopId"))
        val cart = obj("id" to store.newId("cart"), "shopId" to shop.str("id"))
        fill(cart, shop, call.body)
        store.carts[cart.str("id")!!] = cart
        return ok(cartJson(cart))
    }

    private fun cart(call: Call): JsonObject {
        val cart = store.carts[call.param("cartId")] ?: throw ApiError(404, "cart_not_found", "Cart not found")
        if (cart.str("shopId") != call.param("shopId")) throw ApiError(404, "cart_not_found", "Cart not found")
        return cart
    }

    private fun updateCart(call: Call): Reply {
        val cart = cart(call)
        fill(cart, store.shop(cart.str("shopId")!!), call.body)
        return ok(cartJson(cart))
    }

    /** The customer of the checkout: the one named, the one found by the guest's phone or e-mail, or a new one. */
    private fun checkoutCustomer(call: Call): JsonObject {
        call.body.str("customerId")?.let { return store.customer(it) }
        call.token?.let { token -> store.sessions[token]?.let { return store.customer(it) } }
        val guest = call.body.objOrNull("customer") ?: throw ApiError(400, "no_customer", "Who is the booking for?")
        val phone = require(guest.str("phone"), "phone")
        val email = require(guest.str("email"), "email")
        store.findCustomerByPhone(phone)?.let { return it }
        store.findCustomerByEmail(email)?.let { return it }
        val id = store.newId("cust")
        return obj("id" to id, "userId" to null, "firstName" to guest.str("firstName"), "lastName" to guest.str("lastName"),
            "phone" to phone, "email" to email, "phoneVerified" to false, "emailVerified" to false, "photos" to arr(emptyList())
        ).also { store.customers[id] = it }
    }

    private fun checkout(call: Call): Reply {
        val cart = cart(call)
        val shop = store.shop(cart.str("shopId")!!)
        val customer = checkoutCustomer(call)
        val customerId = customer.str("id")!!
        val reservation = call.body.bool("isReservation") ?: cart.bool("isReservation") ?: false
        val bookNoPay = call.body.bool("isBookNoPay") ?: cart.bool("isBookNoPay") ?: false
        val payment = cart.list("payments").firstOrNull()?.asJsonObject
        val card = payment?.str("paymentCardId")?.let { id ->
            store.cards[customerId]?.firstOrNull { it.str("id") == id } ?: throw ApiError(400, "card_not_found", "The card is not on file")
        }
        val paid = card != null || payment?.str("paymentToken") != null
        if (!paid && !reservation && !bookNoPay && shop.bool("bookNoPay") != true) {
            throw ApiError(402, "payment_required", "Choose a way to pay")
        }
        val cartJson = cartJson(cart)
        val now = iso(Instant.now())
        val booked = cart.list("appointments").mapIndexed { index, element ->
            val a = element.asJsonObject
            val services = a.strings("services")
            val start = parseTime(require(a.str("dateTime"), "dateTime"), store.zone(shop))
            val end = start.plus(durationOf(services), ChronoUnit.MINUTES)
            val assigned = a.str("barberId")?.takeIf { !store.overlaps(it, start, end) }
            val barberId = assigned ?: if (a.bool("bookedWithAnyBarber") == true) {
                freeBarber(shop.str("id")!!, services, start, end) ?: throw ApiError(409, "time_taken", "No barber is free at that time")
            } else throw ApiError(409, "time_taken", "The time is no longer available")
            val id = store.newId("appt")
            val appointment = obj(
                "id" to id, "shopId" to shop.str("id"), "barberId" to barberId, "customerId" to customerId,
                "dateTime" to iso(start), "services" to services,
                "tipAmount" to cartJson.list("items")[index].asJsonObject.long("tipAmount"),
                "promoCode" to if (index == 0) cart.str("promoCode") else null,
                "fee" to if (index == 0) (shop.long("customerBookingFee") ?: 0) else 0,
                "status" to 0, "paymentStatus" to when { reservation -> "Reserved"; paid -> "Paid"; else -> "Unpaid" },
                "card" to card, "confirmationCode" to store.confirmationCode(), "platform" to cart.str("platform"),
                "cartId" to cart.str("id"), "createdAt" to now, "updatedAt" to now
            )
            store.appointments[id] = appointment
            BackendServer.log("booked $id for $customerId with $barberId at ${iso(start)} (${appointment.str("confirmationCode")})")
            obj("id" to a.str("itemId"), "referenceId" to id)
        }
        store.carts.remove(cart.str("id"))
        return ok(obj("id" to cart.str("id"), "items" to booked))
    }

    // ---- appointments -----------------------------------------------------------------------------------------

    /** The appointment, when the caller is signed in as its customer (or not signed in, for a looked-up code). */
    private fun visible(call: Call): JsonObject {
        val appointment = store.appointment(call.param("id"))
        val token = call.token
        if (token != null && store.sessions[token] != null && store.sessions[token] != appointment.str("customerId")) {
            throw ApiError(403, "forbidden", "Not your appointment")
        }
        return appointment
    }

    private fun appointment(call: Call) = ok(store.appointmentJson(visible(call)))

    /**
     * Changes what the body names: dateTime and barberId (reschedule, when free), services, tipAmount,
     * recurrEveryNumDays (0 ends the recurrence).
     */
    private fun updateAppointment(call: Call): Reply {
        val appointment = visible(call)
        if (!store.isActive(appointment)) throw ApiError(400, "cancelled", "The appointment is cancelled")
        val body = call.body
        val shop = store.shop(appointment.str("shopId")!!)
        val services = body.list("services").map { if (it.isJsonObject) it.asJsonObject.str("id")!! else it.asString }
            .ifEmpty { appointment.strings("services") }
        val barberId = body.str("barberId") ?: appointment.str("barberId")!!
        val start = body.str("dateTime")?.let { parseTime(it, store.zone(shop)) } ?: Instant.parse(appointment.str("dateTime"))
        val end = start.plus(durationOf(services), ChronoUnit.MINUTES)
        if (store.overlaps(barberId, start, end, except = appointment.str("id"))) throw ApiError(409, "time_taken", "The time is not available")
        appointment.addProperty("barberId", barberId)
        appointment.addProperty("dateTime", iso(start))
        appointment.add("services", arr(services))
        body.long("tipAmount")?.let { appointment.addProperty("tipAmount", it) }
        body.get("recurrEveryNumDays")?.let { if (!it.isJsonNull) appointment.addProperty("recurrEveryNumDays", it.asInt) }
        body.bool("isRecurring")?.let { if (!it) appointment.addProperty("recurrEveryNumDays", 0) }
        if ((appointment.int("recurrEveryNumDays") ?: 0) > 0 && appointment.str("recurringId") == null) {
            appointment.addProperty("recurringId", store.newId("rec"))
        }
        appointment.addProperty("updatedAt", iso(Instant.now()))
        return ok(store.appointmentJson(appointment))
    }

    /** Cancels when the shop lets customers cancel and the start is far enough ahead; a paid appointment is refunded. */
    private fun cancel(call: Call): Reply {
        val appointment = visible(call)
        if (!store.isActive(appointment)) throw ApiError(400, "cancelled", "The appointment is already cancelled")
        val shop = store.shop(appointment.str("shopId")!!)
        if (shop.bool("canCustomerCancel") == false) throw ApiError(403, "cannot_cancel", "Call the shop to cancel")
        val start = Instant.parse(appointment.str("dateTime"))
        val limit = Instant.now().plus(shop.long("advanceCancelMins") ?: 0, ChronoUnit.MINUTES)
        if (start.isBefore(limit)) throw ApiError(400, "too_late", "It is too late to cancel")
        if (appointment.str("paymentStatus") == "Paid") {
            appointment.addProperty("refundedAmount", store.appointmentJson(appointment).getAsJsonObject("costs").long("total"))
            appointment.addProperty("paymentStatus", "Refunded")
        }
        appointment.addProperty("status", 1)
        appointment.addProperty("updatedAt", iso(Instant.now()))
        return ok(store.appointmentJson(appointment))
    }

    /** Answered as {"data": appointment}. */
    private fun applyPromo(call: Call): Reply {
        val appointment = visible(call)
        val code = require(call.body.str("promoCode") ?: call.body.str("code"), "promoCode")
        if (store.promos[code.uppercase()] == null) throw ApiError(400, "invalid_promo", "The promo code is not valid")
        appointment.addProperty("promoCode", code)
        return ok(obj("data" to store.appointmentJson(appointment)))
    }

    private fun removePromo(call: Call): Reply {
        val appointment = visible(call)
        appointment.remove("promoCode")
        return ok(store.appointmentJson(appointment))
    }

    /**
     * v3: the promo code's discount on the services ({"promo": {"promoAmount"} or {"error"}}); main API: the totals of
     * the appointment described ({"data": {"totals": {"total"}}}), its tip an amount (tipAmount) or a percentage (tip).
     */
    private fun validate(call: Call): Reply {
        val body = call.body
        val services = body.list("services").map { if (it.isJsonObject) it.asJsonObject.str("id")!! else it.asString }
        val price = store.servicesTotal(services)
        if (call.v3) {
            val code = require(body.str("promoCode"), "promoCode")
            val discount = store.promoDiscount(code, price)
            return ok(obj("promo" to if (discount != null) obj("promoAmount" to discount, "error" to null)
            else obj("promoAmount" to null, "error" to "The promo code is not valid"), "giftCard" to null))
        }
        val shop = body.str("shopId")?.let { store.shop(it) }
        val taxes = shop?.let { store.taxOf(it, price) } ?: 0
        val tip = body.long("tipAmount") ?: body.int("tip")?.let { Math.round(price * it / 100.0) } ?: 0
        val promo = body.str("promoCode")?.let { store.promoDiscount(it, price) } ?: 0
        return ok(obj("data" to obj("totals" to obj("total" to price + taxes + tip - promo))))
    }

    // ---- customer state and reservations ----------------------------------------------------------------------

    private fun profileState(customer: JsonObject?): JsonObject {
        val missing = mutableListOf<String>()
        if (customer?.str("email").isNullOrBlank()) missing += "email"
        if (customer?.str("lastName").isNullOrBlank()) missing += "lastName"
        if (customer?.str("phone").isNullOrBlank()) missing += "phone"
        val code = when {
            customer == null -> "insufficient"
            missing.isEmpty() -> "complete"
            else -> "incomplete"
        }
        return obj("code" to code, "missingFields" to missing, "customer" to customer?.let { store.customerJson(it) })
    }

    /**
     * The state answer: "remind" with the next upcoming appointment first, "rebook" when none is upcoming. The
     * main API gets its waiting-list fields too: the customer's entries from today on.
     */
    private fun stateJson(call: Call, customer: JsonObject?, primary: JsonObject?, own: List<JsonObject>): JsonObject {
        val now = Instant.now()
        val (upcoming, past) = own.sortedBy { it.str("dateTime") }.partition { store.isActive(it) && Instant.parse(it.str("dateTime")).isAfter(now) }
        val main = primary ?: upcoming.firstOrNull()
        val json = obj(
            "state" to if (main != null && store.isActive(main) && Instant.parse(main.str("dateTime")).isAfter(now)) "remind" else "rebook",
            "message" to if (upcoming.isEmpty()) "No upcoming appointment" else "${upcoming.size} upcoming",
            "profileState" to profileState(customer),
            "appointment" to main?.let { store.appointmentJson(it) },
            "upcomingAppointments" to upcoming.filter { it !== main }.map { store.appointmentJson(it) }, // the primary one stands apart
            "pastAppointments" to past.reversed().map { store.appointmentJson(it) }
        )
        if (!call.v3) {
            val today = java.time.LocalDate.now().toString()
            val entries = store.waitingList.filter { it.str("customerId") != null && it.str("customerId") == customer?.str("id") && it.str("day")!! >= today }
                .sortedBy { it.str("day") }.map { entry ->
                    waitingListJson(entry).apply {
                        add("appointment_service", get("services"))
                        addProperty("customerId", entry.str("customerId"))
                        addProperty("barberId", entry.str("barberId"))
                    }
                }
            json.add("waitingList", entries.firstOrNull())
            json.add("upcomingwaitingLists", arr(entries))
        }
        return json
    }

    private fun state(call: Call): Reply {
        val customer = store.sessionCustomer(call)
        if (customer.str("id") != call.param("customerId")) throw ApiError(403, "forbidden", "Not your account")
        val brandId = call.params["brandId"]
        val own = store.appointments.values.filter { a ->
            a.str("customerId") == customer.str("id") && (brandId == null || brandId == store.brand.str("id"))
        }
        return ok(stateJson(call, customer, null, own))
    }

    private fun reservation(call: Call): Reply {
        call.params["brandId"]?.let { if (it != store.brand.str("id")) throw ApiError(404, "brand_not_found", "Brand $it not found") }
        val appointment = store.appointments.values.firstOrNull { it.str("confirmationCode").equals(call.param("code"), ignoreCase = true) }
            ?: throw ApiError(404, "reservation_not_found", "No appointment with this code")
        val customer = store.customers[appointment.str("customerId")]
        // with the appointments checked out together with it (a group booking)
        val group = store.appointments.values.filter { it === appointment || (it.str("cartId") != null && it.str("cartId") == appointment.str("cartId")) }
        return ok(stateJson(call, customer, appointment, group))
    }

    /**
     * Puts the customer (the signed-in one, else the one the phone or e-mail names, else a guest) on the shop's
     * waiting list for the day, and answers the entry with its place in line.
     */
    private fun waitingList(call: Call): Reply {
        val body = call.body
        val shop = store.shop(require(body.str("shopId"), "shopId"))
        if (shop.bool("waitingListEnabled") != true) throw ApiError(400, "waiting_list_disabled", "This shop has no waiting list")
        val day = require(body.str("day"), "day").take(10)
        val serviceIds = body.strings("serviceIds")
        if (serviceIds.isEmpty()) throw ApiError(400, "no_services", "Choose a service")
        serviceIds.forEach { if (store.service(it).str("shopId") != shop.str("id")) throw ApiError(400, "wrong_shop", "Service $it is not offered here") }
        val barberId = body.str("barberId")?.also { if (store.barber(it).str("shopId") != shop.str("id")) throw ApiError(400, "wrong_shop", "The barber works elsewhere") }
        val customer = call.token?.let { store.sessions[it] }?.let { store.customer(it) }
            ?: body.str("phone")?.let { store.findCustomerByPhone(it) } ?: body.str("email")?.let { store.findCustomerByEmail(it) }
        val record = obj(
            "id" to store.newId("wl"), "shopId" to shop.str("id"), "barberId" to barberId, "day" to day,
            "customerId" to customer?.str("id"), "firstName" to body.str("firstName"), "lastName" to body.str("lastName"),
            "phone" to body.str("phone"), "email" to body.str("email"), "serviceIds" to serviceIds,
            "tipAmount" to (body.long("tipAmount") ?: 0),
            "numberInLine" to store.waitingList.count { it.str("shopId") == shop.str("id") && it.str("day") == day } + 1
        )
        store.waitingList += record
        return ok(waitingListJson(record))
    }

    private fun waitingListJson(record: JsonObject): JsonObject {
        val shop = store.shop(record.str("shopId")!!)
        val serviceIds = record.strings("serviceIds")
        return obj(
            "id" to record.str("id"), "day" to record.str("day"), "shopId" to shop.str("id"), "shop" to store.shopJson(shop),
            "serviceDuration" to store.servicesDuration(serviceIds), "tipAmount" to record.long("tipAmount"),
            "barber" to record.str("barberId")?.let { store.barber(it) }?.let {
                obj("id" to it.str("id"), "firstName" to it.str("firstName"), "lastName" to it.str("lastName"), "photos" to arr(emptyList()))
            },
            "customer" to record.str("customerId")?.let { store.customerJson(store.customer(it)) },
            "numberInLine" to record.int("numberInLine"),
            "services" to serviceIds.map { id ->
                val s = store.service(id)
                val cost = s.long("cost") ?: 0
                val tax = store.taxOf(shop, cost)
                obj("id" to id, "referenceId" to id, "name" to s.str("name"), "cost" to cost, "taxAmount" to tax,
                    "costWithTaxes" to cost + tax, "costWithoutTaxes" to cost, "duration" to (s.int("duration") ?: 30),
                    "desc" to s.str("desc"), "taxes" to arr(emptyList()))
            }
        )
    }
}
