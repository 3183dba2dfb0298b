/*
 * Converts TokenRequest.CardData to and from JSON with Moshi's streaming API. Every field is read
 * through the same String adapter, but zipCode has its own adapter reference whose result is
 * stored without a null check. That makes zipCode the only optional key. Number, expYear, expMonth
 * and cvc each throw on an explicit null and again when absent once the object ends.
 */
package com.privovik.common.data.payment.payfac

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenRequest_CardDataJsonAdapter(
	moshi: Moshi
) : JsonAdapter<TokenRequest.CardData>() {

	/**
	 * The order of these names sets the selectName indexes 0 to 4 matched in fromJson, so the list
	 * and the branches must change together.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"number",
		"expYear",
		"expMonth",
		"cvc",
		"zipCode"
	)

	private val stringAdapter: JsonAdapter<String>
	/**
	 * This is fetched for String just like stringAdapter, but it is typed nullable so that a null
	 * zipCode can pass through both reading and writing.
	 */
	private val zipCodeAdapter: JsonAdapter<String?>

	init {
		stringAdapter = moshi.adapter(
			String::class.java,
			emptySet(),
			"number"
		)

		zipCodeAdapter = moshi.adapter(
			String::class.java,
			emptySet(),
			"zipCode"
		)
	}

	override fun toString(): String {
		val stringBuilder = StringBuilder(43)
		stringBuilder.append(
			"GeneratedJsonAdapter"
		)
		stringBuilder.append("(TokenRequest.CardData)")
		return stringBuilder.toString()
	}

	override fun fromJson(reader: JsonReader): TokenRequest.CardData {
		reader.beginObject()

		var number: String? = null
		var expYear: String? = null
		var expMonth: String? = null
		var cvc: String? = null
		var zipCode: String? = null

		// Keys may arrive in any order, and a repeated key overwrites the earlier value, so the
		// last occurrence wins.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					number = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("number", "number", reader)
				}
				1 -> {
					expYear = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("expYear", "expYear", reader)
				}
				2 -> {
					expMonth = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("expMonth", "expMonth", reader)
				}
				3 -> {
					cvc = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("cvc", "cvc", reader)
				}
				// Unlike the other branches, a JSON null is kept here, and zipCode stays null.
				4 -> {
					zipCode = zipCodeAdapter.fromJson(reader)
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}

		reader.endObject()

		// Input missing only zipCode still builds a CardData with zipCode null, while missing cvc,
		// for example, throws a missing-property error for cvc.
		return TokenRequest.CardData(
			number = number
				?: throw Util.missingProperty("number", "number", reader),
			expYear = expYear
				?: throw Util.missingProperty("expYear", "expYear", reader),
			expMonth = expMonth
				?: throw Util.missingProperty("expMonth", "expMonth", reader),
			cvc = cvc
				?: throw Util.missingProperty("cvc", "cvc", reader),
			zipCode = zipCode
		)
	}

	/**
	 * Fields are written in a fixed order, and a null CardData is rejected unless the adapter is
	 * wrapped with nullSafe().
	 */
	override fun toJson(writer: JsonWriter, value: TokenRequest.CardData?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()

		writer.name("number")
		stringAdapter.toJson(writer, value.number)

		writer.name("expYear")
		stringAdapter.toJson(writer, value.expYear)

		writer.name("expMonth")
		stringAdapter.toJson(writer, value.expMonth)

		writer.name("cvc")
		stringAdapter.toJson(writer, value.cvc)

		// The name is always emitted, and a null value is handed to the nullable adapter rather
		// than rejected.
		writer.name("zipCode")
		zipCodeAdapter.toJson(writer, value.zipCode)

		writer.endObject()
	}
}
