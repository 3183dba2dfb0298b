/*
 * Turns a JSON object into a PaymentCardResponse and back, handing each field to a Moshi adapter
 * obtained once at construction. fromJson collects the fields in any order into nullable locals,
 * skips unknown keys, and throws if any of the three is null or absent. The nested object goes to
 * the Details adapter.
 */
package com.privovik.common.data.payment.cards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentCardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentCardResponse>() {

  /**
   * selectName returns a key's index here (id 0, isDefault 1, details 2) or -1, so the when
   * branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "isDefault", "details")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, emptySet(),
    "id"
  )
  /**
   * Uses the primitive boolean type, so Moshi supplies its built-in boolean adapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
    Boolean::class.javaPrimitiveType!!,
    emptySet(), "isDefault"
  )
  private val detailsAdapter: JsonAdapter<PaymentCardResponse.Details> = moshi.adapter(
    PaymentCardResponse.Details::class.java, emptySet(),
    "details"
  )

  override fun fromJson(reader: JsonReader): PaymentCardResponse {
    reader.beginObject()
    var id: String? = null
    var isDefault: Boolean? = null
    var details: PaymentCardResponse.Details? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped along with their values, so extra server fields do not make
          // parsing fail.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          isDefault = booleanAdapter.fromJson(reader)
          if (isDefault == null) {
            throw Util.unexpectedNull("isDefault", "isDefault", reader)
          }
        }
        2 -> {
          details = detailsAdapter.fromJson(reader)
          if (details == null) {
            throw Util.unexpectedNull("details", "details", reader)
          }
        }
      }
    }
    reader.endObject()
    // These checks run after endObject and catch keys that never appeared, while the checks inside
    // the loop catch explicit JSON nulls.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (isDefault == null) {
      throw Util.missingProperty("isDefault", "isDefault", reader)
    }
    if (details == null) {
      throw Util.missingProperty("details", "details", reader)
    }
    return PaymentCardResponse(
      id,
      isDefault,
      details
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentCardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value_.isDefault)
    writer.name("details")
    detailsAdapter.toJson(writer, value_.details)
    writer.endObject()
  }

  /**
   * 41 is the exact length of "GeneratedJsonAdapter(PaymentCardResponse)": 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("PaymentCardResponse").append(')') }
}
