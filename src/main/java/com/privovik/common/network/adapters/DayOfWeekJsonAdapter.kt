/*
 * A Moshi adapter that maps a DayOfWeek to its ISO number, from Monday 1 to Sunday 7.
 */
package com.privovik.common.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.DayOfWeek

internal class DayOfWeekJsonAdapter: JsonAdapter<DayOfWeek>() {

    override fun toJson(writer: JsonWriter, value: DayOfWeek?) {
        writer.value(value!!.value)
    }

    override fun fromJson(reader: JsonReader): DayOfWeek {
        // A number outside 1 to 7 makes DayOfWeek.of throw a DateTimeException.
        return DayOfWeek.of(reader.nextInt())
    }
}
