/*
 * Holds one service line of an appointment as Gson-mapped fields: its cost, duration, display
 * name, optional linked Service and the taxes applied to it.
 */
package com.privovik.squire.data.migration

import com.google.gson.annotations.SerializedName

open class AppointmentService (
    @SerializedName("id")
    var id: String = "",

    @SerializedName("cost")
    var cost: Int = 0,

    @SerializedName("duration")
    var duration: Int = 0,

    @SerializedName("service")
    var service: Service? = null,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("taxes")
    var taxes: List<Tax>? = arrayListOf(),
)
