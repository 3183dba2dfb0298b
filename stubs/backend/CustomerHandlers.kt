/*
 * Customers for the backend stand-in (see BackendServer): profile, notification settings, photos, payment cards, and
 * phone / e-mail changes confirmed by a code (printed); and the payment facilitator's card token service the cards are
 * saved from.
 */
package backend

import com.google.gson.JsonObject
import java.time.Instant

class CustomerHandlers(private val store: Store) {

    fun routes() = listOf(
        Route("GET", "/customer", ::current),
        Route("PUT", "/customer/{customerId}", ::update),
        Route("PATCH", "/customer/{customerId}", ::update),
        Route("GET", "/customer/{customerId}/payment-card", ::cards),
        Route("POST", "/customer/{customerId}/payment-card", ::addCard),
        Route("GET", "/customer/{customerId}/payment-card/{cardId}", ::card),
        Route("PUT", "/customer/{customerId}/payment-card/{cardId}", ::updateCard),
        Route("PATCH", "/customer/{customerId}/payment-card/{cardId}", ::updateCard),
        Route("DELETE", "/customer/{customerId}/payment-card/{cardId}", ::deleteCard),
        Route("POST", "/customer/{customerId}/photo", ::addPhoto),
        Route("DELETE", "/customer/{customerId}/photo/{photoId}", ::deletePhoto),
        Route("GET", "/photos/{file}", ::photoFile),
        Route("POST", "/customer/{customerId}/change-phone", ::changePhone),
        Route("POST", "/customer/verify-phone", ::verifyPhone),
        Route("POST", "/customer/{customerId}/change-email", ::changeEmail),
        Route("POST", "/customer/verify-email", ::verifyEmail),
        Route("POST", "/v1/tokens", ::cardToken),
    )

    /** The signed-in customer, who must be the one the path names. */
    private fun own(call: Call): JsonObject {
        val customer = store.sessionCustomer(call)
        if (customer.str("id") != call.param("customerId")) throw ApiError(403, "forbidden", "Not your account")
        return customer
    }

    private fun current(call: Call) = ok(store.customerJson(store.sessionCustomer(call)))

    /** Sets the names, e-mail, phone, gender and notification settings the body carries. */
    private fun update(call: Call): Reply {
        val customer = own(call)
        val body = call.body
        for (field in listOf("firstName", "lastName", "gender")) body.str(field)?.let { customer.addProperty(field, it) }
        body.str("email")?.let {
            if (!it.equals(customer.str("email"), ignoreCase = true)) {
                store.findCustomerByEmail(it)?.let { throw ApiError(409, "email_taken", "An account with this e-mail exists") }
                customer.addProperty("email", it)
                customer.addProperty("emailVerified", false)
            }
        }
        body.str("phone")?.let {
            if (Store.digits(it) != Store.digits(customer.str("phone"))) {
                store.findCustomerByPhone(it)?.let { throw ApiError(409, "phone_taken", "An account with this phone exists") }
                customer.addProperty("phone", it)
                customer.addProperty("phoneVerified", false)
            }
        }
        body.objOrNull("notifications")?.let { customer.add("notifications", it) }
        return ok(store.customerJson(customer))
    }

    private fun cardsOf(customerId: String) = store.cards.getOrPut(customerId) { mutableListOf() }

    private fun cardJson(card: JsonObject) = card

    private fun cards(call: Call) = ok(arr(cardsOf(own(call).str("id")!!).map(::cardJson)))

    private fun card(call: Call): Reply {
        val cards = cardsOf(own(call).str("id")!!)
        return ok(cards.firstOrNull { it.str("id") == call.param("cardId") }
            ?: throw ApiError(404, "card_not_found", "Card not found"))
    }

    /**
     * Saves the card of a payment token: one of the token service (POST /v1/tokens) gives its card's details; for
     * another token its digits give the last four (a test token without digits is a Visa ending 4242). The first
     * card, or one marked isDefault, becomes the default.
     */
    private fun addCard(call: Call): Reply {
        val customerId = own(call).str("id")!!
        val token = require(call.body.str("token"), "token")
        val cards = cardsOf(customerId)
        val digits = token.filter { it.isDigit() }
        val details = store.cardTokens.remove(token) ?: obj(
            "last4" to if (digits.length >= 4) digits.takeLast(4) else "4242",
            "exp_year" to java.time.Year.now().value + 3, "exp_month" to 12,
            "brand" to brandOf(digits)
        )
        val isDefault = cards.isEmpty() || call.body.bool("isDefault") == true
        if (isDefault) cards.forEach { it.addProperty("isDefault", false) }
        val now = iso(Instant.now())
        val id = store.newId("card")
        val card = obj(
            "id" to id, "paymentCardId" to id, "customerId" to customerId, "isDefault" to isDefault,
            "details" to details,
            "paymentCustomerId" to "pc-$customerId", "serviceName" to "stripe", "createdAt" to now, "updatedAt" to now
        )
        cards.add(card)
        return ok(card)
    }

    /** The brand of a card number by its first digits, as the cards' details name it. */
    private fun brandOf(number: String) = when {
        number.startsWith("34") || number.startsWith("37") -> "Amex"
        number.startsWith("5") || number.take(4).toIntOrNull() in 2221..2720 -> "MasterCard"
        number.startsWith("6") -> "Discover"
        number.startsWith("35") -> "Jcb"
        number.startsWith("30") || number.startsWith("36") || number.startsWith("38") -> "Diners Club"
        else -> "Visa"
    }

    /** Luhn check digit rule. */
    private fun luhn(number: String) = number.reversed().mapIndexed { i, c ->
        val d = c - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum() % 10 == 0

    /**
     * The payment facilitator's token service: {type: "card", data: {number, expYear, expMonth, cvc, zipCode}} gives
     * {type: "card", token} for a card with a valid number, a month not past and a three- or four-digit code.
     */
    private fun cardToken(call: Call): Reply {
        if (call.body.str("type") != "card") throw ApiError(400, "unsupported_type", "Only cards can be tokenized")
        val data = call.body.objOrNull("data") ?: throw ApiError(400, "missing_data", "data is required")
        val number = require(data.str("number"), "number").filter { it.isDigit() }
        val month = data.str("expMonth")?.toIntOrNull() ?: throw ApiError(400, "invalid_expiry", "The expiry month is not valid")
        val year = data.str("expYear")?.toIntOrNull()?.let { if (it < 100) it + 2000 else it }
            ?: throw ApiError(400, "invalid_expiry", "The expiry year is not valid")
        if (number.length !in 12..19 || !luhn(number)) throw ApiError(400, "invalid_number", "The card number is not valid")
        if (month !in 1..12 || java.time.YearMonth.of(year, month).isBefore(java.time.YearMonth.now())) {
            throw ApiError(400, "expired_card", "The card has expired")
        }
        if (require(data.str("cvc"), "cvc").let { it.length !in 3..4 || !it.all(Char::isDigit) }) {
            throw ApiError(400, "invalid_cvc", "The security code is not valid")
        }
        val token = "tok_" + java.util.UUID.randomUUID().toString().replace("-", "").take(24)
        store.cardTokens[token] = obj("last4" to number.takeLast(4), "exp_year" to year, "exp_month" to month, "brand" to brandOf(number))
        return ok(obj("type" to "card", "token" to token))
    }

    /** Only isDefault changes: the card becomes (or stops being) the default. */
    private fun updateCard(call: Call): Reply {
        val cards = cardsOf(own(call).str("id")!!)
        val card = cards.firstOrNull { it.str("id") == call.param("cardId") } ?: throw ApiError(404, "card_not_found", "Card not found")
        if (call.body.bool("isDefault") == true) cards.forEach { it.addProperty("isDefault", it === card) }
        else if (call.body.bool("isDefault") == false) card.addProperty("isDefault", false)
        card.addProperty("updatedAt", iso(Instant.now()))
        return ok(card)
    }

    /** Deletes the card; when it was the default, the oldest card left becomes the default. */
    private fun deleteCard(call: Call): Reply {
        val cards = cardsOf(own(call).str("id")!!)
        val card = cards.firstOrNull { it.str("id") == call.param("cardId") } ?: throw ApiError(404, "card_not_found", "Card not found")
        cards.remove(card)
        if (card.bool("isDefault") == true) cards.firstOrNull()?.addProperty("isDefault", true)
        return noContent()
    }

    /** Keeps the uploaded image (the multipart body's first part), served at the photo's URL on this server. Answers the new photo. */
    private fun addPhoto(call: Call): Reply {
        val customer = own(call)
        if (call.rawBody.isEmpty()) throw ApiError(400, "missing_photo", "No image sent")
        val image = upload(call)
        val id = store.newId("photo")
        val url = "http://${call.header("Host") ?: "127.0.0.1"}/photos/$id.jpg"
        val photo = obj("id" to id, "url" to url, "thumbnail" to url, "createdAt" to iso(Instant.now()), "size" to image.first.size)
        store.photoFiles[id] = image
        customer.add("photos", arr(listOf(photo) + customer.list("photos")))
        return ok(store.photoJson(photo))
    }

    /** The first part of a multipart/form-data body, with its content type; a body of another type as it is. */
    private fun upload(call: Call): Pair<ByteArray, String> {
        val type = call.header("Content-Type").orEmpty()
        val boundary = type.substringAfter("boundary=", "").substringBefore(';').trim('"', ' ')
        if (!type.startsWith("multipart/") || boundary.isEmpty()) return call.rawBody to type.ifEmpty { "image/jpeg" }
        val text = String(call.rawBody, Charsets.ISO_8859_1)   // one char a byte: indexes are byte offsets
        val partStart = text.indexOf("--$boundary")
        val dataStart = text.indexOf("\r\n\r\n", maxOf(partStart, 0)) + 4
        val dataEnd = text.indexOf("\r\n--$boundary", dataStart)
        if (partStart < 0 || dataStart < 4 || dataEnd < 0) throw ApiError(400, "missing_photo", "No image part sent")
        val partType = Regex("(?im)^content-type:\\s*(\\S+)").find(text.substring(partStart, dataStart))?.groupValues?.get(1)
        return call.rawBody.copyOfRange(dataStart, dataEnd) to (partType ?: "image/jpeg")
    }

    /** A photo's image, by the file name its URL gives. */
    private fun photoFile(call: Call): Reply {
        val (bytes, type) = store.photoFiles[call.param("file").substringBeforeLast('.')]
            ?: throw ApiError(404, "photo_not_found", "Photo not found")
        return Reply(200, null, bytes, type)
    }

    private fun deletePhoto(call: Call): Reply {
        val customer = own(call)
        val left = customer.list("photos").filter { it.asJsonObject.str("id") != call.param("photoId") }
        if (left.size == customer.list("photos").size) throw ApiError(404, "photo_not_found", "Photo not found")
        customer.add("photos", arr(left))
        store.photoFiles.remove(call.param("photoId"))
        return ok(store.customerJson(customer))
    }

    private fun code(body: JsonObject) = body.str("code") ?: body.str("verificationCode") ?: body.str("token")
        ?: body.str("phoneVerificationToken") ?: body.str("emailVerificationToken")

    /** Sends a code to the new phone; the phone changes when verify-phone gets the code. */
    private fun changePhone(call: Call): Reply {
        val customer = own(call)
        val phone = require(call.body.str("phone"), "phone")
        store.findCustomerByPhone(phone)?.takeIf { it !== customer }?.let { throw ApiError(409, "phone_taken", "An account with this phone exists") }
        store.pendingPhone[customer.str("id")!!] = phone
        store.issueCode(customer.str("id")!!, "new-phone", phone)
        return ok(store.customerJson(customer))
    }

    private fun verifyPhone(call: Call): Reply {
        val customer = store.sessionCustomer(call)
        val id = customer.str("id")!!
        val phone = store.pendingPhone[id] ?: throw ApiError(400, "no_change", "No phone change was asked for")
        if (!store.checkCode(id, "new-phone", code(call.body))) throw ApiError(400, "invalid_code", "The code is not valid")
        store.pendingPhone.remove(id)
        customer.addProperty("phone", phone)
        customer.addProperty("phoneVerified", true)
        return ok(store.customerJson(customer))
    }

    private fun changeEmail(call: Call): Reply {
        val customer = own(call)
        val email = require(call.body.str("email"), "email")
        store.findCustomerByEmail(email)?.takeIf { it !== customer }?.let { throw ApiError(409, "email_taken", "An account with this e-mail exists") }
        store.pendingEmail[customer.str("id")!!] = email
        store.issueCode(customer.str("id")!!, "new-email", email)
        return ok(store.customerJson(customer))
    }

    private fun verifyEmail(call: Call): Reply {
        val customer = store.sessionCustomer(call)
        val id = customer.str("id")!!
        val email = store.pendingEmail[id] ?: throw ApiError(400, "no_change", "No e-mail change was asked for")
        if (!store.checkCode(id, "new-email", code(call.body))) throw ApiError(400, "invalid_code", "The code is not valid")
        store.pendingEmail.remove(id)
        customer.addProperty("email", email)
        customer.addProperty("emailVerified", true)
        return ok(store.customerJson(customer))
    }
}
