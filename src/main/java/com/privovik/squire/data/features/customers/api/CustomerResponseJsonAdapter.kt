/*
 * Moshi adapter for CustomerResponse. It reads a JSON object key by key into local nullable
 * variables and builds the response only after endObject. Keys are matched by their position in
 * the options table, and unknown keys are skipped. Each value type has one delegate adapter,
 * created once in the constructor and shared by every field of that type. Writing emits the ten
 * keys in one fixed order.
 */
package com.privovik.squire.data.features.customers.api

import com.privovik.squire.data.features.common.PhotoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerResponse>() {
    override fun toString(): String = "GeneratedJsonAdapter(CustomerResponse)"

    /**
     * Each position is the index selectName returns and the when below branches on. For example,
     * "photos" is index 8. Reordering these names without reordering the branches would put values
     * into the wrong fields.
     */
    private val options: Options = Options.of("id", "userId", "firstName", "lastName", "phone", "phoneVerified", "email", "emailVerified", "photos", "gender")

    /**
     * Only id uses this non-null String delegate. Every other text field, gender included, shares
     * the nullable one below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "userId")
    /**
     * javaObjectType asks for the boxed Boolean adapter, so a JSON null reads as null instead of
     * failing the way a primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "phoneVerified")
    /**
     * Types.newParameterizedType builds List<PhotoResponse> at runtime, because a Kotlin class
     * literal cannot carry the element type.
     */
    private val photosAdapter: JsonAdapter<List<PhotoResponse>> = moshi.adapter<List<PhotoResponse>>(
        Types.newParameterizedType(
            List::class.java,
            PhotoResponse::class.java
        ), emptySet(), "photos")

    override fun fromJson(reader: JsonReader): CustomerResponse {
        // Each slot starts null. After the loop, for the nullable fields, an absent key and a JSON
        // null end up the same.
        var id: String? = null
        var userId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phone: String? = null
        var phoneVerified: Boolean? = null
        var email: String? = null
        var emailVerified: Boolean? = null
        var photos: List<PhotoResponse>? = null
        var gender: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id must be a non-null string, and a JSON null throws here.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> userId = nullableStringAdapter.fromJson(reader)
                2 -> firstName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> phone = nullableStringAdapter.fromJson(reader)
                5 -> phoneVerified = nullableBooleanAdapter.fromJson(reader)
                6 -> email = nullableStringAdapter.fromJson(reader)
                7 -> emailVerified = nullableBooleanAdapter.fromJson(reader)
                // photos accepts absence but not an explicit null. A null throws here, while a
                // missing key leaves the variable null and it becomes an empty list when the
                // response is built.
                8 -> photos = photosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photos", "photos", reader)
                9 -> gender = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Only id can fail as missing. For example, {"id":"7"} yields a response with every other
        // field null and photos empty.
        return CustomerResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            userId = userId,
            firstName = firstName,
            lastName = lastName,
            phone = phone,
            phoneVerified = phoneVerified,
            email = email,
            emailVerified = emailVerified,
            photos = photos ?: listOf(),
            gender = gender
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("phoneVerified")
        nullableBooleanAdapter.toJson(writer, value.phoneVerified)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("emailVerified")
        nullableBooleanAdapter.toJson(writer, value.emailVerified)
        writer.name("photos")
        photosAdapter.toJson(writer, value.photos)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        writer.endObject()
    }
}
