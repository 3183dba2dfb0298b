/*
 * Empty Room converter class marked @ProvidedTypeConverter, so Room expects an instance supplied
 * when the database is built.
 */
package com.privovik.common.data.storage.converters

import androidx.room.ProvidedTypeConverter

@ProvidedTypeConverter
class CurrencyConverter
