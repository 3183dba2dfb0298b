/*
 * Converts TokenResponse to and from JSON with Moshi's streaming API. The type field is decoded by
 * the TokenType enum adapter, and the token by a String adapter, both fetched once at
 * construction. Parsing accepts keys in any order and skips unknown ones. It fails on an explicit
 * null or a missing key for either field.
 */
package com.privovik.common.data.payment.payfac

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<TokenResponse>() {

	/**
	 * Index 0 from selectName means type and index 1 means token, matching the when branches
	 * below.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("type", "token")
	private val tokenTypeAdapter: JsonAdapter<TokenType>
	private val stringAdapter: JsonAdapter<String>

	init {
		// The enum adapter matches JSON strings to constants by their @Json names, so "card"
		// decodes to CARD.
		tokenTypeAdapter = moshi.adapter(
			TokenType::class.java,
			emptySet(),
			"type"
		)

		stringAdapter = moshi.adapter(
			String::class.java,
			emptySet(),
			"token"
		)
	}

	override fun toString(): String {
		val stringBuilder = StringBuilder(35)
		stringBuilder.append("GeneratedJsonAdapter")
		stringBuilder.append("(TokenResponse)")
		return stringBuilder.toString()
	}

	override fun fromJson(reader: JsonReader): TokenResponse {
		reader.beginObject()

		var type: TokenType? = null
		var token: String? = null

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A null type or token in the JSON throws right away instead of being stored.
					type = tokenTypeAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("type", "type", reader)

				}
				1 -> {
					token = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("token", "token", reader)

				}
				-1 -> {
					// Unknown keys are discarded with their values, so extra fields in the reply
					// do not break parsing.
					reader.skipName()
					reader.skipValue()
				}
			}

		}

		reader.endObject()

		// Both fields must have been seen; for example {"token":"abc"} throws a missing-property
		// error for type.
		return TokenResponse(
			type = type
				?: throw Util.missingProperty("type", "type", reader),
			token = token
				?: throw Util.missingProperty("token", "token", reader)
		)
	}

	/**
	 * Null input is rejected unless the adapter is wrapped with nullSafe().
	 */
	override fun toJson(writer: JsonWriter, value: TokenResponse?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()

		writer.name("type")
		tokenTypeAdapter.toJson(writer, value.type)

		writer.name("token")
		stringAdapter.toJson(writer, value.token)

		writer.endObject()
	}
}
