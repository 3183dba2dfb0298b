/*
 * Fetches shops for a location filter and publishes a loading state, then either the list or an
 * error, to chooseLocationShops.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import com.privovik.common.trymonad.Lce
import com.privovik.common.trymonad.Try
import com.privovik.squire.data.features.search.storage.location.LocationFilter

internal suspend fun loadShops(deps: BookingChooseLocation.Deps, locationFilter: LocationFilter) {
    deps.chooseLocationShops.publish(Lce(null, null, true))
    val tryRet = deps.shopsRepository.getHomeShops(locationFilter)
    when (tryRet) {
        is Try.Success -> {
            // A null shops list is treated the same as an empty one.
            val items = tryRet.value.shops?.toList() ?: emptyList()
            // Under a nearby filter an empty result is published as an error; without that filter
            // an empty list is a normal success.
            if (locationFilter.hasNearbyFilter && items.isEmpty()) {
                deps.chooseLocationShops.publish(Lce.error(IllegalStateException("Shops list must not be empty")))
            } else {
                deps.chooseLocationShops.publish(Lce.success(items))
            }
        }
        is Try.Failure -> {
            deps.chooseLocationShops.publish(Lce.error(tryRet.error))
        }
    }
}
