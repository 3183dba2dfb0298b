/*
 * When run, stores the location filter captured at construction in the shops repository and
 * produces no message.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import com.privovik.squire.data.features.search.storage.location.LocationFilter
import kotlinx.coroutines.CoroutineScope

/** Effect that updates the cached location filter in the shops repository */
internal class UpdateCachedLocationFilterEffect(
    private val filter: LocationFilter
) {
    suspend operator fun invoke(scope: CoroutineScope, deps: BookingChooseLocation.Deps) {
        // Suspends until the repository call returns, and a failure there propagates to the
        // caller.
        deps.shopsRepository.save(filter)
    }
}
