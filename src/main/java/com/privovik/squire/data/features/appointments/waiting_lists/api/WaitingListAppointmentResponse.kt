/*
 * Describes the JSON shape of a waiting-list appointment: its shop, an optional barber and
 * customer, and the booked services. Each service carries prices and tax entries. The @JsonClass
 * annotations tie each class to a Moshi adapter that maps the listed JSON keys onto these
 * properties.
 */
package com.privovik.squire.data.features.appointments.waiting_lists.api

import com.privovik.squire.data.features.appointments.api.AppointmentResponse
import com.privovik.squire.data.features.customers.api.CustomerResponse
import com.privovik.squire.data.features.shops.ShopResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Duration
import java.time.LocalDate

/**
 * Two JSON keys are renamed: serviceDuration fills duration, and numberInLine fills
 * waitingListPosition. services falls back to an empty list when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class WaitingListAppointmentResponse(
    @Json(name = "day") val day: LocalDate,
    @Json(name = "id") val id: String,
    @Json(name = "serviceDuration") val duration: Duration,
    @Json(name = "tipAmount") val tipAmount: Long,
    @Json(name = "shopId") val shopId: String,
    @Json(name = "shop") val shop: ShopResponse,
    @Json(name = "barber") val barber: AppointmentResponse.Barber?,
    @Json(name = "customer") val customer: CustomerResponse?,
    @Json(name = "numberInLine") val waitingListPosition: Int,
    @Json(name = "services") val services: List<Service> = listOf(),
) {
    /**
     * The four money fields are Long values kept as received. Nothing here checks that
     * costWithTaxes equals costWithoutTaxes plus taxAmount.
     */
    @JsonClass(generateAdapter = true)
    class Service(
        @Json(name = "id") val id: String,
        @Json(name = "referenceId") val referenceId: String?,
        @Json(name = "name") val name: String,
        @Json(name = "cost") val cost: Long,
        @Json(name = "taxAmount") val taxAmount: Long,
        @Json(name = "costWithTaxes") val costWithTaxes: Long,
        @Json(name = "costWithoutTaxes") val costWithoutTaxes: Long,
        @Json(name = "duration") val duration: Duration,
        @Json(name = "desc") val desc: String?,
        @Json(name = "taxes") val taxes: List<ServiceTaxItem>?,
    ) {
        @JsonClass(generateAdapter = true)
        class ServiceTaxItem(
            @Json(name = "id") val id: String,
            @Json(name = "addToPrice") val addToPrice: Boolean,
        )
    }
}
