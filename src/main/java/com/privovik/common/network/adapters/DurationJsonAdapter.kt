/*
 * A Moshi adapter that stores a Duration as whole minutes.
 */
package com.privovik.common.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.Duration

internal class DurationJsonAdapter: JsonAdapter<Duration>() {

    override fun toJson(writer: JsonWriter, value: Duration?) {
        // toMinutes truncates, so 90 seconds is written as 1 and reads back as 60 seconds.
        writer.value(value!!.toMinutes())
    }

    override fun fromJson(reader: JsonReader): Duration {
        return Duration.ofMinutes(reader.nextLong())
    }
}
