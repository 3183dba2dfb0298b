/*
 * Moshi adapter that converts DisableUserRequest to and from a JSON object holding one boolean,
 * enabled. Reading walks every key, matches enabled by its index in options and skips all others.
 * It rejects an enabled value that is null or missing. Writing emits only that key.
 */
package com.privovik.squire.data.features.users

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UsersApi_DisableUserRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UsersApi.DisableUserRequest>() {
  private val options: Options = Options.of("enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  /**
   * The 49 is only an initial capacity hint for the builder.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UsersApi.DisableUserRequest").append(')')
    }

  public override fun fromJson(reader: JsonReader): UsersApi.DisableUserRequest {
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the position of "enabled" in options; a JSON null throws instead of falling
        // back to false.
        0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, this throws, so enabled is never given a default.
    return UsersApi.DisableUserRequest(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UsersApi.DisableUserRequest?): Unit {
    // Null requests are refused here; callers needing nulls must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }
}
