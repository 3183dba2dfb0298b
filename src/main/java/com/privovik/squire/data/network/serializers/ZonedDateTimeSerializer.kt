/*
 * Lets Gson write and read a ZonedDateTime as ISO-8601 text.
 */
package com.privovik.squire.data.network.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** A ZonedDateTime as ISO text with its offset, for example 2020-01-02T03:04:05+02:00. */
class ZonedDateTimeSerializer : JsonSerializer<ZonedDateTime>, JsonDeserializer<ZonedDateTime> {

    /**
     * The offset format drops a region id: a Europe/Berlin time is written with only +01:00 or
     * +02:00, so reading it back gives a fixed-offset zone.
     */
    override fun serialize(src: ZonedDateTime, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(src))

    /**
     * ISO_ZONED_DATE_TIME takes an offset with an optional region, such as
     * 2020-01-02T03:04:05+01:00[Europe/Paris]; text without an offset fails.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ZonedDateTime =
        ZonedDateTime.parse(json.asString, DateTimeFormatter.ISO_ZONED_DATE_TIME)
}
