/*
 * Builds a Gson with a date format pattern and explicit adapters for Location, Time, Date,
 * LocalDate and ZonedDateTime. Each get() starts from a fresh builder and returns a new instance.
 */
package com.privovik.squire.data.network.di.providers

import com.privovik.squire.data.migration.Location
import com.privovik.squire.data.network.responses.Time
import com.privovik.squire.data.network.serializers.GsonUTCDateAdapter
import com.privovik.squire.data.network.serializers.LocalDateSerializer
import com.privovik.squire.data.network.serializers.LocationDeserializer
import com.privovik.squire.data.network.serializers.TimeDeserializer
import com.privovik.squire.data.network.serializers.ZonedDateTimeSerializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.Date
import javax.inject.Inject
import javax.inject.Provider

class GsonProvider @Inject constructor() : Provider<Gson> {

    override fun get(): Gson {

        val gsonBuilder = GsonBuilder()
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

        // registerTypeAdapter binds only the exact class given, so subclasses of these types are
        // not routed to these adapters. Each object passed must be a JsonSerializer,
        // JsonDeserializer, InstanceCreator or TypeAdapter, or Gson throws
        // IllegalArgumentException.
        gsonBuilder.registerTypeAdapter(Location::class.java, LocationDeserializer())
        gsonBuilder.registerTypeAdapter(Time::class.java, TimeDeserializer())

        gsonBuilder.registerTypeAdapter(Date::class.java, GsonUTCDateAdapter())

        gsonBuilder.registerTypeAdapter(LocalDate::class.java, LocalDateSerializer())
        gsonBuilder.registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeSerializer())

        return gsonBuilder.create()

    }

}
