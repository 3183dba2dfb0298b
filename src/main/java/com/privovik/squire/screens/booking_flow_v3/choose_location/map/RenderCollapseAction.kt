/*
 * Starts, in the fragment's lifecycle scope, the suspending animation from fullscreen back to the
 * minimized map for the given bounds.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch as c
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.data.MapBounds

internal class RenderCollapseAction(private val fragment: BookingMapFragment) : (MapBounds) -> Unit {
    override fun invoke(mapBounds: MapBounds) {
        with(fragment) {
            // The animation coroutine is cancelled if the fragment's lifecycle is destroyed.
            lifecycleScope.c {
                animateFromFullscreenBackToMinimized(mapBounds)
            }
        }
    }
}
