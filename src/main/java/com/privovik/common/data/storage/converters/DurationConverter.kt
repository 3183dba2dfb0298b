/*
 * Room converter that stores a Duration as whole minutes (90 seconds gives 1); null stays null.
 */
package com.privovik.common.data.storage.converters

import androidx.room.TypeConverter
import java.time.Duration

class DurationConverter {
    companion object {
    @TypeConverter
    @JvmStatic
    fun toMinutes(value: Duration?): Long? = value?.toMinutes()
    }
}
