/*
 * Wraps the repository's next-available-time lookup for a barber in a message.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection

import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.features.services.Service
import java.time.LocalDate

/**
 * Suspends for the repository call, then pairs its result with the queried date in
 * NextAvailableTimeAfterDateResult.
 */
internal suspend fun loadBarberNextAvailableTimeAfterDate(
    deps: BookingChooseTimeSelection.Deps,
    barber: Barber,
    shop: Shop,
    date: LocalDate,
    services: List<Service>
): BookingChooseTimeSelection.Msg = BookingChooseTimeSelection.Msg.NextAvailableTimeAfterDateResult(
    date = date,
    result = deps.availabilityTimesRepository.getBarberNextAvailableTimeAfterDate(
        barber = barber,
        shop = shop,
        date = date,
        services = services
    )
)
