/*
 * Implements a map camera animation callback whose cancel handler does nothing.
 */
package com.privovik.squire.utils

import com.google.android.gms.maps.GoogleMap

class AnimateCameraCallback : GoogleMap.CancelableCallback {
    override fun onFinish() {
    }
    override fun onCancel() {
    }
}
