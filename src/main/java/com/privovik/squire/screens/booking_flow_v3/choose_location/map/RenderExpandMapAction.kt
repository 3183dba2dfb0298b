/*
 * Starts, in the fragment's lifecycle scope, the suspending expansion of the map into the given
 * parent view with the given bounds, so the caller does not wait for it.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch as c
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.data.MapBounds

internal class RenderExpandMapAction(private val fragment: BookingMapFragment) : (ViewGroup, MapBounds) -> Unit {
    override fun invoke(
        mapParentView: ViewGroup,
        mapBounds: MapBounds
    ) {
        with(fragment) {
            // The expansion coroutine is cancelled if the fragment's lifecycle is destroyed.
            lifecycleScope.c {
                expandMap(
                    mapParentView,
                    mapBounds
                )
            }
        }
    }
}
