package com.privovik.squire.data.network.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.privovik.squire.data.network.responses.Time
import java.lang.reflect.Type
import java.util.Date

/**
 * A free time comes as its date text alone, or as {"time": …, "barberIds": […]}; barberIds is
 * empty when absent.
 */
class TimeDeserializer : JsonDeserializer<Time> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Time {
        if (!json.isJsonObject) {
            return Time(context.deserialize(json, Date::class.java))
        }
        val obj = json.asJsonObject
        val time: Date = context.deserialize(obj.get("time"), Date::class.java)
        val barberIds = obj.getAsJsonArray("barberIds")?.map { it.asString } ?: emptyList()
        return Time(time, barberIds)
    }
}
