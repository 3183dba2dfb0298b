/*
 * Provided Room converter that builds and holds its own LocalDateTimeConverter instance on
 * construction.
 */
package com.privovik.common.data.storage.converters

import androidx.room.ProvidedTypeConverter

@ProvidedTypeConverter
class LocalDateConverter {
    val dateTimeConverter = LocalDateTimeConverter()
}
