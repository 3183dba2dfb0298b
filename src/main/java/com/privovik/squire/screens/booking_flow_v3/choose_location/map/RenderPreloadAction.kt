/*
 * Takes one snapshot of the map in place, then moves the live map view into the given parent,
 * takes a second snapshot, and puts the view back at its old index. All steps run in order in one
 * lifecycle-scope coroutine, and each wait for the map to load is capped at 800 ms.
 * minimizedModeParentView is set only while the map is moved out, and OnSnapshotsPreloaded is sent
 * at the end.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch as c
import com.privovik.common.utils.removeFromParent
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools.awaitMapLoaded
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools.awaitSnapshot
import com.privovik.squireui.utils.awaitLayout
import kotlinx.coroutines.withTimeoutOrNull

// Creates the minimized and the expanded map snapshots ahead of time.
internal class RenderPreloadAction(private val fragment: BookingMapFragment) : (ViewGroup) -> Unit {

    override fun invoke(mapParentView: ViewGroup) {
        with(fragment) {
            lifecycleScope.c {
                // The timed wait's result is thrown away by let, so the snapshot is taken even if
                // loading timed out or googleMap is null.
                val minimizedBitmap = withTimeoutOrNull<Unit>(800L) { googleMap?.awaitMapLoaded() }
                    .let { googleMap?.awaitSnapshot() }
                minimizedSnapshot = minimizedBitmap
                binding.mapSnapshotImageView.setImageBitmap(minimizedSnapshot)
                applySnapshotVisibility(false)
                minimizedModeParentView =
                    binding.googleMapView.parent as ViewGroup
                // The old child index is kept so the map goes back into the same spot among its
                // siblings, not at the end.
                val mapIndex = minimizedModeParentView!!.indexOfChild(binding.googleMapView)
                binding.googleMapView.removeFromParent()
                mapParentView.addView(binding.googleMapView)
                // Waits for layout so the second snapshot is taken at the new parent's size.
                binding.googleMapView.awaitLayout()
                withTimeoutOrNull<Unit>(800L) { googleMap?.awaitMapLoaded() }
                val expandedBitmap = googleMap?.awaitSnapshot()
                expandedSnapshot = expandedBitmap

                binding.googleMapView.removeFromParent()
                // Puts the map back where it was, reusing the stored index.
                minimizedModeParentView?.addView(binding.googleMapView, mapIndex)

                minimizedModeParentView = null
                withTimeoutOrNull<Unit>(800L) { googleMap?.awaitMapLoaded() }
                applySnapshotVisibility(true)
                dispatch(BookingMap.Msg.OnSnapshotsPreloaded)
            }
        }
    }
}
