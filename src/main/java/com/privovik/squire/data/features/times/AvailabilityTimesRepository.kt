/*
 * Turns the availability endpoint responses into app models, with every time expressed in the
 * shop's zone. The range calls map each day's response to DayInfo and class the day as a workday,
 * outside the booking window or a day off. The next-time calls convert the returned instant to a
 * local date-time. If the response holds no date-time, they fail with NoNextAvailableTimeException
 * instead. API failures pass through as Failure carrying the same error.
 */
package com.privovik.squire.data.features.times

import com.privovik.common.trymonad.Try
import com.privovik.common.trymonad.Try.Failure
import com.privovik.common.trymonad.Try.Success
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.services.Service
import com.privovik.squire.data.features.shops.Shop
import java.time.LocalDate
import javax.inject.Inject

class AvailabilityTimesRepository @Inject constructor(
    private val api: AvailabilityTimesApi
) {

    /**
     * Dates are sent as LocalDate.toString output, the ISO year-month-day form. The services list
     * contributes only its summed duration.
     */
    suspend fun getBarberAvailability(
        barber: Barber,
        shop: Shop,
        services: List<Service>,
        date: LocalDate,
        to: LocalDate,
    ): Try<List<DayInfo>> {
        return when (val response = api.getBarberScheduleTimeRange(
            barberId = barber.id,
            from = date.toString(),
            to = to.toString(),
            serviceDuration = services.totalDurationMinutes()
        )) {
            is Success -> {
                // The window ends advanceBookDays after today, by the device clock. With
                // advanceBookDays 14, an empty day on or after today plus 14 is OutsideBookRange,
                // while an empty day before that is DayOff.
                val advanceBookDays = LocalDate.now().plusDays(barber.advanceBookDays.toLong())
                Success(response.value.map { dayResponse ->
                    val timeZone = shop.zoneId
                    // A day without any free slot is either beyond the booking window or a day off
                    val dayType = when {
                        // A slot in any of the three parts of the day makes it a Workday, whatever
                        // its date.
                        dayResponse.times.morning.isNotEmpty() ||
                                dayResponse.times.afternoon.isNotEmpty() ||
                                dayResponse.times.evening.isNotEmpty() -> {
                            DayType.Workday
                        }
                        // This branch is only reached for a day with no slots at all.
                        dayResponse.day >= advanceBookDays -> DayType.OutsideBookRange
                        else -> DayType.DayOff
                    }
                    // Every time list is converted with the shop zone. The day and availability
                    // level are copied as received.
                    DayInfo(
                        date = dayResponse.day,
                        suggestedTimes = dayResponse.suggestedTimes.map { it.toTimeInfo(timeZone) },
                        morningTimes = dayResponse.times.morning.map { it.toTimeInfo(timeZone) },
                        afternoonTimes = dayResponse.times.afternoon.map { it.toTimeInfo(timeZone) },
                        eveningTimes = dayResponse.times.evening.map { it.toTimeInfo(timeZone) },
                        type = dayType,
                        availabilityLevel = dayResponse.availability,
                    )
                })
            }
            is Failure -> Failure(response.error)
        }
    }

    /**
     * Finds the barber's first free time after date that is long enough for the services' total
     * duration.
     */
    suspend fun getBarberNextAvailableTimeAfterDate(
        barber: Barber,
        shop: Shop,
        date: LocalDate,
        services: List<Service>,
    ): Try<DateTimeInfo.BarberDateTimeInfo> {
        return when (val response = api.getNextBarberAvailableTime(
            date = date.toString(),
            shopId = shop.id,
            barberId = barber.id,
            serviceDuration = services.totalDurationMinutes()
        )) {
            is Success -> {
                // A successful response without a date-time means nothing free was found. It
                // becomes a Failure of its own exception type rather than a Success.
                if (response.value.dateTime == null) {
                    Failure(NoNextAvailableTimeException())
                } else {
                    // The instant is moved into the shop's zone before its offset is dropped. The
                    // resulting local time is therefore the shop's wall-clock time, not the
                    // device's.
                    Success(DateTimeInfo.BarberDateTimeInfo(
                        dateTime = response.value.dateTime!!
                                .withZoneSameInstant(shop.zoneId)
                                .toLocalDateTime()
                    ))
                }
            }
            is Failure -> Failure(response.error)
        }
    }

    suspend fun getShopAvailability(
        shop: Shop,
        services: List<Service>,
        date: LocalDate,
        to: LocalDate
    ): Try<List<DayInfo>> {
        // Shop endpoints take service ids joined by semicolons; for example, ids a and b are sent
        // as a;b.
        return when (val response = api.getShopScheduleTimeRange(
            shopId = shop.id,
            from = date.toString(),
            to = to.toString(),
            services = services.joinToString(";") { it.id }
        )) {
            is Success -> {
                // Same window rule as the barber range, but using the shop's advanceBookDays.
                val advanceBookDays = LocalDate.now().plusDays(shop.advanceBookDays.toLong())
                Success(response.value.map { dayResponse ->
                    val timeZone = shop.zoneId
                    // A day without any free slot is either beyond the booking window or a day off
                    val dayType = when {
                        dayResponse.times.morning.isNotEmpty() ||
                                dayResponse.times.afternoon.isNotEmpty() ||
                                dayResponse.times.evening.isNotEmpty() -> {
                            DayType.Workday
                        }
                        dayResponse.day >= advanceBookDays -> DayType.OutsideBookRange
                        else -> DayType.DayOff
                    }
                    DayInfo(
                        date = dayResponse.day,
                        suggestedTimes = dayResponse.suggestedTimes.map { it.toTimeInfo(timeZone) },
                        morningTimes = dayResponse.times.morning.map { it.toTimeInfo(timeZone) },
                        afternoonTimes = dayResponse.times.afternoon.map { it.toTimeInfo(timeZone) },
                        eveningTimes = dayResponse.times.evening.map { it.toTimeInfo(timeZone) },
                        type = dayType,
                        availabilityLevel = dayResponse.availability,
                    )
                })
            }
            is Failure -> Failure(response.error)
        }
    }

    /**
     * The shop response also names the barber who holds the free time, so the result carries that
     * barber's id.
     */
    suspend fun getShopNextAvailableTimeAfterDate(
        shop: Shop,
        date: LocalDate,
        services: List<Service>,
    ): Try<DateTimeInfo.ShopDateTimeInfo> {
        return when(val response = api.getNextShopAvailableTimeAfterDate(
            date = date.toString(),
            shopId = shop.id,
            services = services.joinToString(";") { it.id }
        )) {
            is Success -> {
                if (response.value.dateTime == null) {
                    Failure(NoNextAvailableTimeException())
                } else {
                    // The date-time is converted exactly as in the barber variant. The barberId is
                    // taken as given alongside it.
                    Success(DateTimeInfo.ShopDateTimeInfo(
                        dateTime = response.value.dateTime!!
                            .withZoneSameInstant(shop.zoneId)
                            .toLocalDateTime(),
                        barberId = response.value.barberId!!
                    ))
                }
            }
            is Failure -> Failure(response.error)
        }
    }

}
