/*
 * Converts the barber object nested in an appointment to and from AppointmentResponse.Barber with
 * Moshi. fromJson reads keys in any order, skips unknown ones, and calls the constructor directly
 * because no property has a default. toJson writes the four keys back under the same names.
 */
package com.privovik.squire.data.features.appointments.api

import com.privovik.squire.data.features.common.PhotoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types as ListTypes

class AppointmentResponse_BarberJsonAdapter(moshi: Moshi) : JsonAdapter<AppointmentResponse.Barber>() {
    private val options = JsonReader.Options.of("id", "firstName", "lastName", "photos")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Nullable list type: photos may be null or absent and is stored without a check, while a
     * present list is decoded through the PhotoResponse element adapter.
     */
    private val photosAdapter: JsonAdapter<List<PhotoResponse>?> = moshi.adapter(ListTypes.newParameterizedType(List::class.java, PhotoResponse::class.java), emptySet(), "photos")

    override fun toString(): String = "GeneratedJsonAdapter(AppointmentResponse.Barber)"

    override fun fromJson(reader: JsonReader): AppointmentResponse.Barber {
        reader.beginObject()
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var photos: List<PhotoResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // id, firstName and lastName fail with unexpectedNull on a JSON null, and with
                // missingProperty at construction when absent; a repeated key keeps the last
                // value.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                2 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                3 -> photos = photosAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AppointmentResponse.Barber(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            photos = photos
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppointmentResponse.Barber?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        // photos is written even when null, by handing the null to photosAdapter.
        writer.name("photos")
        photosAdapter.toJson(writer, value_.photos)
        writer.endObject()
    }
}
