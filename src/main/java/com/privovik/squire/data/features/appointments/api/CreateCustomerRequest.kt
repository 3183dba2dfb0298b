/*
 * Holds four required customer strings, each serialized under its own property name by a
 * Moshi-generated adapter.
 */
package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCustomerRequest(
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "phone")
    val phone: String,
    @Json(name = "email")
    val email: String,
)
