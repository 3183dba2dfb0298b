package com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import mj.a_2
import mj.b_2
import mj.d_2
import mj.e_2

/**
 * Sends cluster taps, item taps and marker taps all to one map-click handler, using the tapped
 * position.
 */
class InactiveListener(private val onMapClickListener: GoogleMap.OnMapClickListener) : e_2, d_2, GoogleMap.OnMarkerClickListener {

  override fun a(cluster: a_2) {
    onMapClickListener.onMapClick(cluster.position)
  }

  override fun b(item: b_2) {
    onMapClickListener.onMapClick((item as ShopMapItem).position)
  }

  override fun onMarkerClick(marker: Marker): Boolean {
    onMapClickListener.onMapClick(marker.position)
    // Returning true marks the marker click as handled.
    return true
  }

}
