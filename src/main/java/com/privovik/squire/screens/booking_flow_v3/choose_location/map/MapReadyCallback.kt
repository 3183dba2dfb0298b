/*
 * Sets up the fragment's map once it is ready. It stores the map on the fragment, builds a cluster
 * manager with the shops renderer, turns off interaction and the my-location button, applies a raw
 * style and attaches camera listeners. All results are written into fragment fields.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import android.content.res.Resources
import com.google.maps.android.clustering.ClusterManager as ClusterController
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.context
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools.CameraIdleListener
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools.ShopsClusterRenderer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MapStyleOptions
import kotlin.jvm.internal.Ref
import com.privovik.common.logging.Logger

class MapReadyCallback(
    @JvmField val fragment: BookingMapFragment,
) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) = with(fragment) {

        googleMap = map

        // Must exist before the renderer, which takes this manager as an argument.
        clusterManager = ClusterController(requireContext(), map)

        clusterRenderer = ShopsClusterRenderer(
            context = requireContext(),
            map = map,
            manager = clusterManager!!,
        )

        // Detaches the previous renderer, clears the marker collections and re-clusters with the new one
        clusterManager!!.setRenderer(clusterRenderer)

        setMapInteractionEnabled(false)

        map.uiSettings.isMyLocationButtonEnabled = false

        try {
            val success = map.setMapStyle(
                MapStyleOptions
                    .loadRawResourceStyle(binding.context, R.raw.style_json)
            )

            // A false result means the style was found but not applied. A missing resource throws
            // instead and is only logged, so setup goes on either way.
            if (!success) {
                Logger.error("Style parsing failed.")
            }
        } catch (exception: Resources.NotFoundException) {
            Logger.debug("Can't find style", exception)
        }

        val idleCallback = MapPositionListener(fragment)

        // Remembers the reason of the last camera move so the idle listener can tell user gestures apart
        val cameraMoveCause = Ref.IntRef()
        // Stays -1 until the first move-start callback stores a real reason.
        cameraMoveCause.element = -1
        map.setOnCameraMoveStartedListener {
            cameraMoveCause.element = it
        }

        map.setOnCameraIdleListener(CameraIdleListener(map, cameraMoveCause, idleCallback))

        // This is set only after the style and listeners are in place.
        mapReady = true
        map.setOnMapClickListener(inactiveHandler)
    }
}
