/*
 * Creates a MapView with the current activity and destroys it at once, at most once per instance.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools

import com.privovik.common.activity.CurrentActivityWatcher
import com.google.android.gms.maps.MapView
import javax.inject.Inject

class MapViewInitializer @Inject constructor(private val currentActivityWatcher: CurrentActivityWatcher) {

  private var initialized = false

  fun initializeMap() {
    if (initialized) return

    currentActivityWatcher.callWithActivity { activity ->
      MapView(activity).apply {
        onCreate(null)
        onDestroy()
      }
      // The flag is set inside the callback, so if no activity is delivered the next call tries
      // again.
      initialized = true
    }
  }

}
