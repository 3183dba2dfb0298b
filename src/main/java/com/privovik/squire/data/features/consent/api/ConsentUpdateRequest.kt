/*
 * Body for the consent PATCH call: a required promotional object holding optional email and phone
 * flags, each null unless set.
 */
package com.privovik.squire.data.features.consent.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentUpdateRequest(
        @Json(name = "promotional")
        val promotional: Promotional
) {
    @JsonClass(generateAdapter = true)
    data class Promotional(
            @Json(name = "email")
            val email: Boolean? = null,
            @Json(name = "phone")
            val phone: Boolean? = null
    )
}
