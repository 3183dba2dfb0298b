/*
 * Holds the token service's reply, a token kind and the token string, both required when parsed.
 */
package com.privovik.common.data.payment.payfac

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TokenResponse(
    @Json(name = "type")
    val type: TokenType,
    @Json(name = "token")
    val token: String
)
