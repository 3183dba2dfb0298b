/*
 * Converts ValidateGiftCardResponse to and from JSON with a single nullable appliedAmount field
 * read through a boxed Long adapter.
 */
package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ValidateGiftCardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateGiftCardResponse>() {
    private val options: Options = Options.of("appliedAmount")
    
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "appliedAmount")
    
/**
 * 46 is 21 prefix characters, 24 for the class name and 1 for the parenthesis.
 */
override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ValidateGiftCardResponse").append(')')
    }
    
override
        fun fromJson(reader: JsonReader): ValidateGiftCardResponse {
        var appliedAmount: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent key and a JSON null both leave appliedAmount null, so a missing amount
                // never fails parsing.
                0 -> appliedAmount = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidateGiftCardResponse(
            appliedAmount = appliedAmount
        )
    }
    
override fun toJson(writer: JsonWriter, value_: ValidateGiftCardResponse?) {
        // Only the response object itself must be non-null; its appliedAmount may still be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("appliedAmount")
        nullableLongAdapter.toJson(writer, value_.appliedAmount)
        writer.endObject()
    }
}
