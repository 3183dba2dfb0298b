/*
 * Parses and writes the nested card details object: last four digits, expiry year and month, and
 * brand. fromJson reads keys in any order into nullable locals and skips unknown ones. It throws
 * as soon as a value is JSON null, or, once the object ends, when a key is absent. toJson always
 * writes all four keys in a fixed order.
 */
package com.privovik.common.data.payment.cards

import com.privovik.common.data.payment.cards.PaymentCardResponse.Details
import com.privovik.common.data.payment.cards.PaymentCardResponse.Details.Brand
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentCardResponse_DetailsJsonAdapter(moshi: Moshi) : JsonAdapter<Details>() {

  /**
   * The indexes returned by selectName follow this list: last4 0, exp_year 1, exp_month 2, brand
   * 3. Reordering the list requires reordering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("last4", "exp_year", "exp_month", "brand")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, emptySet(),
    "last4"
  )
  /**
   * One int adapter serves both expiry fields, even though it was requested under the
   * expirationYear name.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
    Int::class.javaPrimitiveType!!,
    emptySet(), "expirationYear"
  )
  private val brandAdapter: JsonAdapter<Brand> = moshi.adapter(
    Details.Brand::class.java,
    emptySet(), "brand"
  )

  override fun fromJson(reader: JsonReader): Details {
    reader.beginObject()
    var last4: String? = null
    var expirationYear: Int? = null
    var expirationMonth: Int? = null
    var brand: Brand? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          last4 = stringAdapter.fromJson(reader)
          if (last4 == null) {
            throw Util.unexpectedNull("last4", "last4", reader)
          }
        }
        1 -> {
          expirationYear = intAdapter.fromJson(reader)
          if (expirationYear == null) {
            // Error messages give the Kotlin property first and the JSON key second, for example
            // expirationYear and exp_year.
            throw Util.unexpectedNull("expirationYear", "exp_year", reader)
          }
        }
        2 -> {
          expirationMonth = intAdapter.fromJson(reader)
          if (expirationMonth == null) {
            throw Util.unexpectedNull("expirationMonth", "exp_month", reader)
          }
        }
        3 -> {
          // A brand string that matches no known name makes the enum adapter throw rather than
          // return UNKNOWN.
          brand = brandAdapter.fromJson(reader)
          if (brand == null) {
            throw Util.unexpectedNull("brand", "brand", reader)
          }
        }
      }
    }
    reader.endObject()
    // Reached only after endObject, so these throws mean the key never appeared at all.
    if (last4 == null) {
      throw Util.missingProperty("last4", "last4", reader)
    }
    if (expirationYear == null) {
      throw Util.missingProperty("expirationYear", "exp_year", reader)
    }
    if (expirationMonth == null) {
      throw Util.missingProperty("expirationMonth", "exp_month", reader)
    }
    if (brand == null) {
      throw Util.missingProperty("brand", "brand", reader)
    }
    return Details(
      last4 = last4, expirationYear = expirationYear, expirationMonth =
      expirationMonth, brand = brand
    )
  }

  override fun toJson(writer: JsonWriter, value_: Details?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("last4")
    stringAdapter.toJson(writer, value_.last4)
    writer.name("exp_year")
    intAdapter.toJson(writer, value_.expirationYear)
    writer.name("exp_month")
    intAdapter.toJson(writer, value_.expirationMonth)
    writer.name("brand")
    brandAdapter.toJson(writer, value_.brand)
    writer.endObject()
  }

  /**
   * 49 is the exact length of "GeneratedJsonAdapter(PaymentCardResponse.Details)": 21 + 27 + 1.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("PaymentCardResponse.Details").append(')') }
}
