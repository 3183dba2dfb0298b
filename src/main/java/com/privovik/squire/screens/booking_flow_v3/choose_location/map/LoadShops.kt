/*
 * Loads the home shops for a filter and publishes the progress through chooseLocationShops.
 * Loading is published first, then success or error once the repository answers. A nearby search
 * that finds nothing is published as an error.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import android.os.SystemClock
import com.privovik.common.trymonad.Lce
import com.privovik.common.trymonad.Try
import com.privovik.squire.data.features.search.storage.location.LocationFilter
import kotlinx.coroutines.delay

internal suspend fun BookingMap.Deps.loadShops(
    filter: LocationFilter,
) {
    chooseLocationShops.publish(Lce(null, null, true))

    // The elapsed-time mark sets the later delay. If the repository took 120 ms, the delay is 180
    // ms. If it took 500 ms, the delay is -200 ms, which delay treats as no wait.
    val t = SystemClock.elapsedRealtime()

    val history = shopsRepository.getHomeShops(filter)

    // Keep the loading state for at least 300 ms
    delay(
        300L.minus(SystemClock.elapsedRealtime() - t)
    )

    when (history) {
        is Try.Success -> {
            // A null shops list is treated as empty.
            val shops = history.value
                .shops
                ?.toList()
                ?: emptyList()

            // Only a nearby-filtered search turns an empty list into an error. Other filters
            // publish an empty success.
            if (filter.hasNearbyFilter && shops.isEmpty()) {
                chooseLocationShops.publish(
                    Lce.error(
                        IllegalStateException(
                            """
                                |Shops list must not be empty
                            """.trimMargin()
                        )
                    )
                )
                return
            }

            chooseLocationShops.publish(Lce.success(shops))
        }

        is Try.Failure -> chooseLocationShops.publish(Lce.error(history.error))
    }
}
