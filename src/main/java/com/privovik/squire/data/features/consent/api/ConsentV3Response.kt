/*
 * Consent response: the JSON key showPrompt maps to config, and its nested email and phone keys
 * map to showEmail and showPhone. Only customerId may be null.
 */
package com.privovik.squire.data.features.consent.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentV3Response(
        @Json(name = "showPrompt")
        val config: Config,

        @Json(name = "customerId")
        val customerId: String?
) {
    @JsonClass(generateAdapter = true)
    data class Config(
            @Json(name = "promotional")
            val promotional: Promotional
    ) {
        @JsonClass(generateAdapter = true)
        data class Promotional(
                @Json(name = "email")
                val showEmail: Boolean,

                @Json(name = "phone")
                val showPhone: Boolean
        )
    }
}
