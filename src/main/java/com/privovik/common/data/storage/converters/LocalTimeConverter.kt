/*
 * Empty provided Room converter class; Room needs an instance of it registered when the database
 * is built.
 */
package com.privovik.common.data.storage.converters

import androidx.room.ProvidedTypeConverter

@ProvidedTypeConverter
class LocalTimeConverter
