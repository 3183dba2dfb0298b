/*
 * A Moshi adapter that writes a Currency as its lowercase ISO code and uppercases the code before
 * looking it up.
 */
package com.privovik.common.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.util.Currency
import java.util.Locale

internal class CurrencyJsonAdapter : JsonAdapter<Currency>() {

    override fun toJson(writer: JsonWriter, value: Currency?) {
        writer.value(value!!.currencyCode.lowercase(Locale.ROOT))
    }

    override fun fromJson(reader: JsonReader): Currency {
        // An unknown code makes Currency.getInstance throw IllegalArgumentException.
        return Currency.getInstance(reader.nextString().uppercase(Locale.ROOT))
    }
}
