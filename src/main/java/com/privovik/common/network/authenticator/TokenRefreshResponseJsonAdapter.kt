/*
 * Moshi adapter for TokenRefreshResponse. fromJson scans an object for the token key and skips
 * every other key. toJson writes a single token field. A null or absent token makes parsing throw
 * instead of returning a response.
 */
package com.privovik.common.network.authenticator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenRefreshResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenRefreshResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "token")

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("TokenRefreshResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): TokenRefreshResponse {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "token" and -1 for any other name. If the token key is repeated,
      // the last value wins.
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
            "token", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached with token still null only when the key never appeared, which throws
    // missingProperty.
    return TokenRefreshResponse(
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TokenRefreshResponse?) {
    // A null value throws here; wrapping the adapter with nullSafe() is needed to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
