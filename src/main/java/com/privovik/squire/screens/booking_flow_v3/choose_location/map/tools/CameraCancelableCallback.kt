/*
 * Camera animation callback that runs the same given function whether the animation finishes or is
 * cancelled.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools

import com.google.android.gms.maps.GoogleMap

class CameraCancelableCallback(private val callback: () -> Unit) : GoogleMap.CancelableCallback {

  override fun onFinish() {
    callback.invoke()
  }

  override fun onCancel() {
    callback.invoke()
  }

}
