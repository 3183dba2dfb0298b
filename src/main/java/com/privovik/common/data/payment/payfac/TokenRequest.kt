/*
 * Holds the card details sent for tokenization, which Moshi writes under the JSON keys type and
 * data.
 */
package com.privovik.common.data.payment.payfac

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TokenRequest(
    @Json(name = "type")
    val type: String,
    @Json(name = "data")
    val data: CardData
) {
    /**
     * Only zipCode is nullable, and the other four fields must be present when parsed.
     */
    @JsonClass(generateAdapter = true)
    class CardData(
        @Json(name = "number")
        val number: String,
        @Json(name = "expYear")
        val expYear: String,
        @Json(name = "expMonth")
        val expMonth: String,
        @Json(name = "cvc")
        val cvc: String,
        @Json(name = "zipCode")
        val zipCode: String?
    )
}
