/*
 * Notification consents, surveys and the version check for the backend stand-in (see BackendServer).
 */
package backend

import com.google.gson.JsonObject

class MiscHandlers(private val store: Store) {

    fun routes() = listOf(
        Route("GET", "/customer/{customerId}/shop/{shopId}/notifications-consent", ::consent),
        Route("PATCH", "/customer/{customerId}/shop/{shopId}/notifications-consent", ::updateConsent),
        Route("POST", "/shop/{shopId}/notifications-consent", ::guestConsent),
        Route("GET", "/surveys/campaigns", ::campaigns),
        Route("GET", "/surveys/campaign/customernps", ::nps),
        Route("POST", "/surveys/responses", ::respond),
        Route("PATCH", "/surveys/usercampaign/{userCampaignId}", ::updateCampaign),
        Route("POST", "/version/validate", ::validateVersion),
    )

    /** The customer's promotional consent at the shop: per channel true, false, or null while never asked. */
    private fun consentOf(customerId: String, shopId: String) = store.consents.getOrPut("$customerId|$shopId") {
        obj("email" to null, "phone" to null)
    }

    /** {"showPrompt": {"promotional": {email, phone}}, "customerId"}: a channel is prompted for until it has an answer. */
    private fun consentJson(consent: JsonObject?, customerId: String?) = obj(
        "showPrompt" to obj("promotional" to obj(
            "email" to (consent?.get("email")?.isJsonNull ?: true), "phone" to (consent?.get("phone")?.isJsonNull ?: true)
        )),
        "customerId" to customerId
    )

    /**
     * The path's customer. The app sends the consent calls without a session for a customer it knows only by id (a guest
     * after checkout, a user who looked up a reservation code), so a call with no token is taken at the path's word; a
     * signed-in caller reaches only their own.
     */
    private fun pathCustomer(call: Call): JsonObject {
        if (call.token == null) return store.customer(call.param("customerId"))
        val customer = store.sessionCustomer(call)
        if (customer.str("id") != call.param("customerId")) throw ApiError(403, "forbidden", "Not your account")
        return customer
    }

    private fun consent(call: Call): Reply {
        pathCustomer(call)
        store.shop(call.param("shopId"))
        return ok(consentJson(consentOf(call.param("customerId"), call.param("shopId")), call.param("customerId")))
    }

    /** Records the answers the body gives (true or false); a channel sent as null keeps its answer. */
    private fun updateConsent(call: Call): Reply {
        pathCustomer(call)
        store.shop(call.param("shopId"))
        val consent = consentOf(call.param("customerId"), call.param("shopId"))
        call.body.objOrNull("promotional")?.let { update ->
            update.bool("email")?.let { consent.addProperty("email", it) }
            update.bool("phone")?.let { consent.addProperty("phone", it) }
        }
        return ok(consentJson(consent, call.param("customerId")))
    }

    /**
     * The prompts for someone booking without signing in: the customer the phone or e-mail names (if any) is
     * prompted for the channels not answered yet; an unknown person (or no contact at all) for both.
     */
    private fun guestConsent(call: Call): Reply {
        val shopId = store.shop(call.param("shopId")).str("id")!!
        val customer = call.body.str("phone")?.let { store.findCustomerByPhone(it) }
            ?: call.body.str("email")?.let { store.findCustomerByEmail(it) }
        val id = customer?.str("id")
        return ok(consentJson(id?.let { store.consents["$it|$shopId"] }, id))
    }

    /**
     * The user's pending campaign of the type, {"campaign": {id, userCampaignId, survey: {name, questions}}}: made from
     * the seed campaign once, then kept until it is answered, rejected or postponed.
     */
    private fun userCampaign(userId: String, type: String): JsonObject? {
        val campaign = store.surveys.values.firstOrNull { it.str("type") == type } ?: return null
        val existing = store.userCampaigns.values.firstOrNull { it.str("userId") == userId && it.str("campaignId") == campaign.str("id") }
        if (existing != null) return existing.takeIf { it.str("status") == "pending" }
        val id = store.newId("uc")
        return obj("id" to campaign.str("id"), "userCampaignId" to id, "userId" to userId, "campaignId" to campaign.str("id"),
            "status" to "pending",
            "survey" to obj("name" to campaign.str("name"), "questions" to campaign.list("questions").map { q ->
                val question = q.asJsonObject
                obj("id" to question.str("id"), "question" to question.str("question"), "answer" to null,
                    "type" to question.str("type"), "required" to (question.bool("required") ?: false),
                    "hints" to question.list("hints"))
            })
        ).also { store.userCampaigns[id] = it }
    }

    private fun campaignJson(campaign: JsonObject?) = obj("campaign" to campaign?.let {
        obj("id" to it.str("id"), "userCampaignId" to it.str("userCampaignId"), "survey" to it.get("survey"))
    })

    private fun campaigns(call: Call) =
        ok(campaignJson(userCampaign(require(call.query["userId"], "userId"), call.query["type"] ?: "customernps")))

    private fun nps(call: Call) = ok(campaignJson(userCampaign(require(call.query["userId"], "userId"), "customernps")))

    /** Keeps the answers; the user's campaign is then answered. */
    private fun respond(call: Call): Reply {
        val body = call.body
        val campaign = store.userCampaigns[require(body.str("userCampaignId"), "userCampaignId")]
            ?: throw ApiError(404, "no_survey", "No such survey")
        if (body.list("answers").isEmpty()) throw ApiError(400, "no_answers", "No answer given")
        store.surveyResponses += body
        campaign.addProperty("status", "answered")
        return noContent()
    }

    /** Rejected or Postponed: the campaign is no longer offered. */
    private fun updateCampaign(call: Call): Reply {
        val campaign = store.userCampaigns[call.param("userCampaignId")] ?: throw ApiError(404, "no_survey", "No such survey")
        campaign.addProperty("status", require(call.body.str("status"), "status").lowercase())
        return noContent()
    }

    private fun compare(a: String, b: String): Int {
        val x = a.split(".").map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        val y = b.split(".").map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    /** "force" below the seed's minVersion, "optional" below its latestVersion, else "none". */
    private fun validateVersion(call: Call): Reply {
        val version = require(call.body.str("version"), "version")
        val update = when {
            compare(version, store.minVersion) < 0 -> "force"
            compare(version, store.latestVersion) < 0 -> "optional"
            else -> "none"
        }
        return ok(obj("update" to update))
    }
}
