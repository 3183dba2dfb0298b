/*
 * Empty Room converter marked as provided, so the database builder must receive an instance of it.
 */
package com.privovik.common.data.storage.converters

import androidx.room.ProvidedTypeConverter

@ProvidedTypeConverter
class ZonedDateTimeConverter
