/*
 * Streams a shop's availability as AvailabilityResult messages, one per calendar month, each made
 * by its own repository call that runs only when the flow is collected. The months are walked as
 * in the barber version, but the date range is not checked first.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection

import com.privovik.squire.data.features.shops.Shop
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun loadShopAvailability(
    deps: BookingChooseTimeSelection.Deps,
    fromDate: LocalDate,
    toDate: LocalDate,
    shop: Shop,
    services: List<com.privovik.squire.data.features.services.Service>,
    includeUnavailable: Boolean
): Flow<BookingChooseTimeSelection.Msg> = flow {
    // Availability is loaded one calendar month at a time, up to and including the month of toDate.
    var currentFromDate = fromDate
    var currentToDate = currentFromDate.withDayOfMonth(currentFromDate.lengthOfMonth())
    // If toDate's month comes before fromDate's month, the condition fails at once, and the flow
    // completes without a call or a message.
    while (YearMonth.from(currentToDate) <= YearMonth.from(toDate)) {
        val availableTimes = deps.availabilityTimesRepository.getShopAvailability(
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
        // Later chunks start on the 1st and end at the true end of their month. The final chunk
        // covers all of toDate's month.
        currentFromDate = currentFromDate.plusMonths(1).withDayOfMonth(1)
        currentToDate = YearMonth.from(currentToDate).plusMonths(1).atEndOfMonth()
    }
}
