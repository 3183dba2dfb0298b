/*
 * Streams a barber's availability over a date range as AvailabilityResult messages, one per
 * calendar month, each made by a separate repository call. The flow is cold, so those calls run
 * one after another only when it is collected. A range whose start falls after its end gives one
 * failure message and nothing else.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection

import com.privovik.common.trymonad.Try
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.shops.Shop
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun loadBarberAvailability(
    deps: BookingChooseTimeSelection.Deps,
    fromDate: LocalDate,
    toDate: LocalDate,
    barber: Barber,
    shop: Shop,
    services: List<com.privovik.squire.data.features.services.Service>,
    includeUnavailable: Boolean
): Flow<BookingChooseTimeSelection.Msg> = flow {
    // When the start is after the end, no repository call is made, and the collector gets a single
    // Try.Failure carrying both dates.
    if (!(fromDate <= toDate)) {
        val error = Try.Failure(
            IllegalArgumentException("Invalid dates range $fromDate -> $toDate")
        )
        emit(
            BookingChooseTimeSelection.Msg.AvailabilityResult(
                result = error,
                selectFirstAvailableTime = includeUnavailable
            )
        )
        return@flow
    }

    // Availability is loaded one calendar month at a time, up to and including the month of toDate.
    var currentFromDate = fromDate
    // The first chunk ends on the last day of fromDate's own month, so a start on the 15th covers
    // the 15th to month end.
    var currentToDate = currentFromDate.withDayOfMonth(currentFromDate.lengthOfMonth())
    // Comparing months rather than days includes toDate's month. From the 15th of month M to a day
    // in M+2 this makes three calls, and the last runs to the end of M+2, past toDate.
    while (YearMonth.from(currentToDate) <= YearMonth.from(toDate)) {
        val availableTimes = deps.availabilityTimesRepository.getBarberAvailability(
            barber = barber,
            shop = shop,
            services = services,
            date = currentFromDate,
            to = currentToDate
        )
        emit(
            BookingChooseTimeSelection.Msg.AvailabilityResult(
                result = availableTimes,
                selectFirstAvailableTime = includeUnavailable
            )
        )
        // Every chunk after the first starts on the 1st of the next month.
        currentFromDate = currentFromDate.plusMonths(1).withDayOfMonth(1)
        // atEndOfMonth gives each month its true last day, whether 28, 29, 30 or 31.
        currentToDate = YearMonth.from(currentToDate).plusMonths(1).atEndOfMonth()
    }
}
