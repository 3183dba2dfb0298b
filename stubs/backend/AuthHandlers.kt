/*
 * Sign-in, sign-up, sessions and users for the backend stand-in (see BackendServer): auth-code issues a code (printed)
 * for a customer found by phone, e-mail or user name; code-login checks it and opens a session.
 */
package backend

import com.google.gson.JsonObject

class AuthHandlers(private val store: Store) {

    fun routes() = listOf(
        Route("POST", "/auth-code", ::authCode),
        Route("POST", "/code-login", ::codeLogin),
        Route("POST", "/signup", ::signUp),
        Route("POST", "/google-signup/{brandId}") { throw ApiError(400, "google_unavailable", "Google sign-up is not available") },
        Route("GET", "/logout", ::logout),
        Route("POST", "/refresh-token", ::refreshToken),
        Route("GET", "/user/session", ::session),
        Route("POST", "/user/device-token", ::deviceToken),
        Route("POST", "/user/change-password", ::changePassword),
        Route("DELETE", "/user/{userId}", ::deleteUser),
        Route("PUT", "/user/{userId}", ::updateUserStatus),
    )

    private fun authResponse(customer: JsonObject): JsonObject = obj(
        "token" to store.newSession(customer.str("id")!!),
        "user" to obj("disabledAt" to customer.str("disabledAt"), "customer" to store.customerJson(customer))
    )

    /** Body {username}, {customerId, phone} or {customerId, email}: sends a code to the phone, else the e-mail. */
    private fun authCode(call: Call): Reply {
        val body = call.body
        val username = body.str("username")
        val customer = when {
            username != null -> (if ('@' in username) store.findCustomerByEmail(username) else store.findCustomerByPhone(username))
                ?: throw ApiError(404, "user_not_found", "No account for $username")
            else -> store.customer(require(body.str("customerId"), "customerId"))
        }
        val id = customer.str("id")!!
        val email = body.str("email")
        return if (email != null || (username != null && '@' in username)) {
            store.issueCode(id, "email", email ?: customer.str("email")!!)
            ok(obj("customerId" to id, "email" to (email ?: customer.str("email")), "phone" to customer.str("phone")))
        } else {
            val phone = body.str("phone") ?: customer.str("phone") ?: throw ApiError(400, "no_phone", "The account has no phone")
            store.issueCode(id, "phone", phone)
            ok(obj("customerId" to id, "phone" to phone, "email" to customer.str("email")))
        }
    }

    private fun codeLogin(call: Call): Reply {
        val body = call.body
        val customer = store.customer(require(body.str("customerId"), "customerId"))
        val id = customer.str("id")!!
        val phoneCode = body.str("phoneVerificationToken")
        val good = if (phoneCode != null) store.checkCode(id, "phone", phoneCode)
        else store.checkCode(id, "email", body.str("emailVerificationToken"))
        if (!good) throw ApiError(401, "invalid_code", "The code is not valid")
        if (phoneCode != null) customer.addProperty("phoneVerified", true) else customer.addProperty("emailVerified", true)
        body.str("email")?.let { customer.addProperty("email", it) }
        body.str("lastName")?.let { customer.addProperty("lastName", it) }
        return ok(authResponse(customer))
    }

    private fun signUp(call: Call): Reply {
        val body = call.body
        val user = body.objOrNull("user") ?: JsonObject()
        val phone = require(body.str("phone"), "phone")
        val email = require(body.str("email"), "email")
        if (store.findCustomerByPhone(phone) != null) throw ApiError(409, "phone_taken", "An account with this phone exists")
        if (store.findCustomerByEmail(email) != null) throw ApiError(409, "email_taken", "An account with this e-mail exists")
        val id = store.newId("cust")
        val customer = obj(
            "id" to id, "userId" to store.newId("user"), "firstName" to body.str("firstName"), "lastName" to body.str("lastName"),
            "phone" to phone, "email" to email, "phoneVerified" to false, "emailVerified" to false,
            "username" to (user.str("username") ?: email), "password" to user.str("password"), "photos" to arr(emptyList())
        )
        store.customers[id] = customer
        return ok(authResponse(customer))
    }

    private fun logout(call: Call): Reply {
        call.token?.let { store.sessions.remove(it) }
        return noContent()
    }

    /** A new token for the session of the Authorization header; the old one ends. */
    private fun refreshToken(call: Call): Reply {
        val customer = store.sessionCustomer(call)
        store.sessions.remove(call.token)
        return ok(obj("token" to store.newSession(customer.str("id")!!)))
    }

    private fun session(call: Call): Reply {
        val customer = store.sessionCustomer(call)
        return ok(obj("customer" to store.customerJson(customer)))
    }

    private fun deviceToken(call: Call): Reply {
        val customer = store.sessionCustomer(call)
        store.deviceTokens[customer.str("id")!!] = require(call.body.str("token") ?: call.body.str("deviceToken"), "token")
        return noContent()
    }

    private fun changePassword(call: Call): Reply {
        val customer = store.sessionCustomer(call)
        val old = call.body.str("oldPassword") ?: call.body.str("currentPassword")
        if (customer.str("password") != null && old != customer.str("password")) {
            throw ApiError(400, "wrong_password", "The current password is wrong")
        }
        customer.addProperty("password", require(call.body.str("newPassword") ?: call.body.str("password"), "newPassword"))
        return ok(store.customerJson(customer))
    }

    private fun userCustomer(call: Call): JsonObject {
        val customer = store.sessionCustomer(call)
        if (customer.str("userId") != call.param("userId")) throw ApiError(403, "forbidden", "Not your account")
        return customer
    }

    /** Deletes the user: its customer, sessions and cards go. */
    private fun deleteUser(call: Call): Reply {
        val id = userCustomer(call).str("id")!!
        store.customers.remove(id)
        store.cards.remove(id)
        store.sessions.values.removeIf { it == id }
        return noContent()
    }

    /** {"enabled": false} disables the user and ends its sessions; true enables it again. */
    private fun updateUserStatus(call: Call): Reply {
        val customer = userCustomer(call)
        if (call.body.bool("enabled") == false) {
            customer.addProperty("disabledAt", iso(java.time.Instant.now()))
            store.sessions.values.removeIf { it == customer.str("id") }
        } else {
            customer.remove("disabledAt")
        }
        return noContent()
    }
}
