/*
 * Lists token kinds, and only CARD maps to a custom JSON name, "card".
 */
package com.privovik.common.data.payment.payfac

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TokenType {
	@Json(name = "card")
	CARD,
	UNKNOWN
}
