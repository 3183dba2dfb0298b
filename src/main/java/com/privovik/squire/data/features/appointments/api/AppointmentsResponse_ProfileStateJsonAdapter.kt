/*
 * Reads and writes AppointmentsResponse.ProfileState, the nested object that the response adapter
 * hands its profileState field to. fromJson collects code, missingFields and customer into locals
 * while scanning the object. It then requires code and missingFields and leaves customer optional.
 * toJson writes the same three keys in the same order, using adapters taken from the Moshi
 * instance passed to the constructor.
 */
package com.privovik.squire.data.features.appointments.api

import com.privovik.squire.data.features.customers.api.CustomerResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [AppointmentsResponse.ProfileState].
 */
internal class AppointmentsResponse_ProfileStateJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppointmentsResponse.ProfileState>() {
  /**
   * Positions 0, 1 and 2 here must match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "missingFields",
      "customer")

  private val codeAdapter: JsonAdapter<AppointmentsResponse.ProfileState.Code> =
      moshi.adapter(AppointmentsResponse.ProfileState.Code::class.java, emptySet(), "code")

  /**
   * The element type MissingField is kept through a parameterized List type. An empty JSON array
   * is accepted; only null or a missing key fail.
   */
  private val missingFieldsAdapter:
      JsonAdapter<List<AppointmentsResponse.ProfileState.MissingField>> =
      moshi.adapter(
      Types.newParameterizedType(List::class.java,
      AppointmentsResponse.ProfileState.MissingField::class.java), emptySet(), "missingFields")

  private val customerAdapter: JsonAdapter<CustomerResponse?> = moshi.adapter(CustomerResponse::class.java,
      emptySet(), "customer")

  public override fun fromJson(reader: JsonReader): AppointmentsResponse.ProfileState {
    var code: AppointmentsResponse.ProfileState.Code? = null
    var missingFields: List<AppointmentsResponse.ProfileState.MissingField>? = null
    var customer: CustomerResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null code throws at once, naming the field and the reader path.
            code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                reader)
        }
        1 -> {
            missingFields = missingFieldsAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("missingFields", "missingFields", reader)
        }
        // customer may be null or absent and then stays null.
        2 -> customer = customerAdapter.fromJson(reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Consumes the unknown key's value so parsing resumes at the next name.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with code but no missingFields gets past endObject and throws missingProperty
    // here.
    return AppointmentsResponse.ProfileState(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        missingFields = missingFields ?: throw Util.missingProperty("missingFields",
            "missingFields", reader),
        customer = customer
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AppointmentsResponse.ProfileState?) {
    // A null top-level value is rejected; nullSafe() is needed to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value_.code)
    writer.name("missingFields")
    missingFieldsAdapter.toJson(writer, value_.missingFields)
    writer.name("customer")
    customerAdapter.toJson(writer, value_.customer)
    writer.endObject()
  }

  /**
   * The capacity of 55 presizes the builder for the fixed adapter description.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("AppointmentsResponse.ProfileState")
      append(')') }
}
