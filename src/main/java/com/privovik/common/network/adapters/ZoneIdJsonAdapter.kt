/*
 * A Moshi adapter that writes a ZoneId as its id string and reads it back, treating JSON null as
 * UTC.
 */
package com.privovik.common.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.ZoneId

internal class ZoneIdJsonAdapter: JsonAdapter<ZoneId>() {

    override fun toJson(writer: JsonWriter, value: ZoneId?) {
        writer.value(value?.id)
    }

    override fun fromJson(reader: JsonReader): ZoneId {
        return ZoneId.of(
            if (reader.peek() != JsonReader.Token.NULL) reader.nextString()
            else "UTC".also {
                // The null token must still be consumed, or the reader would stay on it for the
                // next value.
                reader.skipValue()
            }
        )
    }
}
