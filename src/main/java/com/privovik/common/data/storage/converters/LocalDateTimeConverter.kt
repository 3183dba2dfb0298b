/*
 * Empty Room converter class whose instance must be handed to the database builder, as
 * @ProvidedTypeConverter requires.
 */
package com.privovik.common.data.storage.converters

import androidx.room.ProvidedTypeConverter

@ProvidedTypeConverter
class LocalDateTimeConverter
