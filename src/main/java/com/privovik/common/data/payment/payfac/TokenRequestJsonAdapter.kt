/*
 * Converts TokenRequest to and from JSON using Moshi's streaming reader and writer. The type
 * string and the nested card object are handled by adapters taken from the Moshi instance at
 * construction. Reading collects each known key into a nullable local and builds the object only
 * after the whole JSON object is consumed, so the key order in the input does not matter.
 */
package com.privovik.common.data.payment.payfac

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenRequestJsonAdapter(
	moshi: Moshi
) : JsonAdapter<TokenRequest>() {

	/**
	 * selectName returns the index of the matched name in this list, so 0 is type and 1 is data;
	 * reordering these names would misroute the when branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("type", "data")
	private val stringAdapter: JsonAdapter<String>
	private val cardDataAdapter: JsonAdapter<TokenRequest.CardData>

	init {
		stringAdapter = moshi.adapter(
			String::class.java,
			emptySet(),
			"type"
		)

		cardDataAdapter = moshi.adapter(
			TokenRequest.CardData::class.java,
			emptySet(),
			"data"
		)
	}

	override fun toString(): String {
		val stringBuilder = StringBuilder(34)
		stringBuilder.append(
			"GeneratedJsonAdapter(TokenRequest)"
		)
		return stringBuilder.toString()
	}

	override fun fromJson(reader: JsonReader): TokenRequest {
		reader.beginObject()

		var type: String? = null
		var cardData: TokenRequest.CardData? = null

		while (reader.hasNext()) {
			// An unrecognized key yields -1, and its name and value are both skipped, so extra
			// fields in the JSON are ignored.
			when (reader.selectName(options)) {
				0 -> {
					// An explicit JSON null for a required field throws immediately rather than
					// leaving the local unset.
					type = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("type", "type", reader)

				}
				1 -> {
					cardData = cardDataAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("data_", "data", reader)
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}

		reader.endObject()

		// A key that never appeared leaves its local null, which raises a missing-property error
		// here; for example {"type":"card"} fails on data.
		return TokenRequest(
			type = type
				?: throw Util.missingProperty("type", "type", reader),
			data = cardData
				?: throw Util.missingProperty("data_", "data", reader)
		)
	}

	/**
	 * Null input is rejected, so a caller that needs to write nulls must wrap this adapter with
	 * nullSafe().
	 */
	override fun toJson(writer: JsonWriter, value: TokenRequest?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()

		writer.name("type")
		stringAdapter.toJson(writer, value.type)

		writer.name("data")
		cardDataAdapter.toJson(writer, value.data)

		writer.endObject()
	}
}
