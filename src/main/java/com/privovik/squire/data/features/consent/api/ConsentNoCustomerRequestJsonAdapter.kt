/*
 * Converts ConsentNoCustomerRequest to and from a JSON object keyed firstName, lastName, phone and
 * email. Reading fills four locals and clears one bit in a mask for each key seen. It then either
 * calls the primary constructor or, when some key was absent, calls a reflected defaults
 * constructor that takes the mask. Writing always emits all four names in a fixed order. The
 * looked-up constructor is cached in a volatile field shared by all reads on this adapter.
 */
package com.privovik.squire.data.features.consent.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ConsentNoCustomerRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConsentNoCustomerRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "phone", "email")

    /**
     * One nullable String adapter serves all four fields, because they share the same type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Filled on first need in fromJson; if two threads race, both look it up and the last write
     * wins, which is harmless since the result is the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ConsentNoCustomerRequest>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ConsentNoCustomerRequest").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ConsentNoCustomerRequest {
        var firstName: String? = null
        var lastName: String? = null
        var phone: String? = null
        var email: String? = null
        // A cleared bit marks a property read from JSON; set bits fall back to defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key, which is
            // skipped with its value. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when all four keys appear, -1 with bits 1, 2, 4 and 8 cleared gives 0xFFFFFFF0,
        // so every argument is passed directly. If phone is missing, bit 4 stays set, the mask is
        // 0xFFFFFFF4, and the reflective branch runs.
        return if (mask0 == 0xfffffff0.toInt()) {
            ConsentNoCustomerRequest(
                    firstName = firstName,
                    lastName = lastName,
                    phone = phone,
                    email = email
            )
        } else {
            // The parameter list must match the class's four String fields followed by an int mask
            // and the marker type, or the lookup throws NoSuchMethodException.
            val localConstructor: Constructor<ConsentNoCustomerRequest> = this.constructorRef
                    ?: ConsentNoCustomerRequest::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set mask bits tell the constructor which arguments to replace with their declared
            // defaults; the trailing null fills the marker slot.
            localConstructor.newInstance(firstName, lastName, phone, email, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ConsentNoCustomerRequest?) {
        // Null requests are refused here, so callers must wrap the adapter to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
