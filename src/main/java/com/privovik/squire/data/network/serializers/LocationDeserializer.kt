package com.privovik.squire.data.network.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.privovik.squire.data.migration.Location
import java.lang.reflect.Type

/**
 * A location comes as a point, {"type": "Point", "coordinates": [latitude, longitude]} (the order ShopsMapper reads),
 * as the bare coordinates array, or as an object with latitude and longitude.
 */
class LocationDeserializer : JsonDeserializer<Location> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Location? {
        if (json.isJsonNull) return null
        val coordinates = when {
            json.isJsonArray -> json.asJsonArray
            json.isJsonObject && json.asJsonObject.has("coordinates") -> json.asJsonObject.getAsJsonArray("coordinates")
            json.isJsonObject -> {
                val obj = json.asJsonObject
                return Location(
                    latitude = obj.get("latitude")?.takeIf { !it.isJsonNull }?.asDouble,
                    longitude = obj.get("longitude")?.takeIf { !it.isJsonNull }?.asDouble
                )
            }
            else -> throw JsonParseException("not a location: $json")
        }
        if (coordinates.size() < 2) throw JsonParseException("not a location: $json")
        return Location(latitude = coordinates[0].asDouble, longitude = coordinates[1].asDouble)
    }
}
