/*
 * Reports each camera stop as the target LatLon plus whether the shared move reason records a user
 * gesture.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools

import com.privovik.squire.data.features.common.LatLon
import com.google.android.gms.maps.GoogleMap
import kotlin.jvm.internal.Ref

class CameraIdleListener(
    private val map: GoogleMap,
    private val moveReason: Ref.IntRef,
    private val idleCallback: (location: LatLon, usingGestures: Boolean) -> Unit
) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        idleCallback(
            map.cameraPosition.target.run { LatLon(latitude, longitude) },
            moveReason.element == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
        )
        // Reset so a later idle without a new move start is not reported as a gesture.
        moveReason.element = -1
    }
}
