/*
 * Suspends for the shop's next available time after the date, then returns the result paired with
 * that date in a NextAvailableTimeAfterDateResult message.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection

import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.features.services.Service
import java.time.LocalDate

internal suspend fun loadShopNextAvailableTimeAfterDate(
    deps: BookingChooseTimeSelection.Deps,
    shop: Shop,
    date: LocalDate,
    services: List<Service>
): BookingChooseTimeSelection.Msg = BookingChooseTimeSelection.Msg.NextAvailableTimeAfterDateResult(
    date = date,
    result = deps.availabilityTimesRepository.getShopNextAvailableTimeAfterDate(
        shop = shop,
        date = date,
        services = services
    )
)
