/*
 * Lets Gson turn a Date into UTC text and back. Both directions share two SimpleDateFormat
 * instances, which is why the methods hold the object's lock.
 */
package com.privovik.squire.data.network.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates travel as UTC text with milliseconds, for example 2020-01-02T03:04:05.678Z; text without
 * milliseconds (2020-01-02T03:04:05Z) is read as well.
 */
class GsonUTCDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    private val format = utcFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    private val shortFormat = utcFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")

    /**
     * SimpleDateFormat keeps working state and is not thread-safe, so the lock keeps concurrent
     * Gson calls from corrupting it.
     */
    @Synchronized
    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(format.format(src))

    @Synchronized
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {
        val text = json.asString
        return try {
            // Writing always uses this pattern, so 2020-01-02T03:04:05Z parses through the
            // fallback and is written back as 2020-01-02T03:04:05.000Z.
            format.parse(text)!!
        } catch (e: ParseException) {
            try {
                shortFormat.parse(text)!!
            } catch (e2: ParseException) {
                // Only the second failure is kept as the cause, and the input text is the message.
                throw JsonParseException(text, e2)
            }
        }
    }

    private fun utcFormat(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply {
        // 'Z' is a literal in both patterns, so no offset is read: all text is taken as UTC, and
        // text ending in +02:00 fails both patterns.
        timeZone = TimeZone.getTimeZone("UTC")
    }
}
