/*
 * Converts AppointmentsResponse to and from JSON with Moshi. Each field goes to a per-type adapter
 * that is obtained once from the Moshi instance at construction and reused on every call. fromJson
 * walks the object a single time, matches each key against the options table and collects values
 * in nullable locals, then checks the required ones while building the result. toJson writes all
 * six keys in a fixed order. The list adapter serves both appointment lists because they share one
 * element type.
 */
package com.privovik.squire.data.features.appointments.api

import com.privovik.squire.data.features.appointments.HomeAppointmentsInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [AppointmentsResponse].
 */
internal class AppointmentsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppointmentsResponse>() {
  /**
   * The order here fixes the indices that selectName returns in fromJson, from state at 0 to
   * pastAppointments at 5. Inserting a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "state", "message", "profileState", "appointment", "upcomingAppointments",
      "pastAppointments")

  private val stateAdapter: JsonAdapter<HomeAppointmentsInfo.State> =
      moshi.adapter(HomeAppointmentsInfo.State::class.java, emptySet(), "state")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val profileStateAdapter: JsonAdapter<AppointmentsResponse.ProfileState> =
      moshi.adapter(AppointmentsResponse.ProfileState::class.java, emptySet(), "profileState")

  private val appointmentAdapter: JsonAdapter<AppointmentResponse?> =
      moshi.adapter(AppointmentResponse::class.java, emptySet(), "appointment")

  /**
   * Built from a parameterized List<AppointmentResponse> type so the element type is kept.
   * fromJson and toJson use it for both upcomingAppointments and pastAppointments.
   */
  private val upcomingAppointmentsAdapter: JsonAdapter<List<AppointmentResponse>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, AppointmentResponse::class.java), emptySet(),
      "upcomingAppointments")

  public override fun fromJson(reader: JsonReader): AppointmentsResponse {
    var state: HomeAppointmentsInfo.State? = null
    var message: String? = null
    var profileState: AppointmentsResponse.ProfileState? = null
    var appointment: AppointmentResponse? = null
    var upcomingAppointments: List<AppointmentResponse>? = null
    var pastAppointments: List<AppointmentResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 when the key is not in the table.
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for a required field fails here with unexpectedNull, which
            // names the field and the reader's path. An absent field is caught later by the
            // missing-property check.
            state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
                reader)
        }
        1 -> {
            message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                "message", reader)
        }
        2 -> {
            profileState = profileStateAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("profileState", "profileState", reader)
        }
        // The appointment and both lists accept null and absence alike, and stay null in the
        // result.
        3 -> appointment = appointmentAdapter.fromJson(reader)
        4 -> upcomingAppointments = upcomingAppointmentsAdapter.fromJson(reader)
        5 -> pastAppointments = upcomingAppointmentsAdapter.fromJson(reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipName alone would leave the value pending. Consuming it puts the reader at the
            // next key for hasNext.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field absent from the JSON fails here with missingProperty. For example, an
    // object holding state and message but no profileState is read to its end and only then
    // throws.
    return AppointmentsResponse(
        state = state ?: throw Util.missingProperty("state", "state", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        profileState = profileState ?: throw Util.missingProperty("profileState", "profileState",
            reader),
        appointment = appointment,
        upcomingAppointments = upcomingAppointments,
        pastAppointments = pastAppointments
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AppointmentsResponse?) {
    if (value_ == null) {
      // A null top-level value is refused; wrapping the adapter with nullSafe() lets it write JSON
      // null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    stateAdapter.toJson(writer, value_.state)
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.name("profileState")
    profileStateAdapter.toJson(writer, value_.profileState)
    writer.name("appointment")
    // Every key is written even when its value is null, and the null is handed to the inner
    // adapter.
    appointmentAdapter.toJson(writer, value_.appointment)
    writer.name("upcomingAppointments")
    upcomingAppointmentsAdapter.toJson(writer, value_.upcomingAppointments)
    writer.name("pastAppointments")
    upcomingAppointmentsAdapter.toJson(writer, value_.pastAppointments)
    writer.endObject()
  }

  /**
   * The capacity of 42 presizes the builder for the fixed text it appends.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AppointmentsResponse").append(')') }
}
