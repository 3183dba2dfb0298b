/*
 * Turns every tap on a cluster, a single shop item or any marker into a plain map click at that
 * object's position, passed on to the wrapped OnMapClickListener.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

class InactiveListener(private val onMapClickListener: GoogleMap.OnMapClickListener) : ClusterManager.OnClusterClickListener<ShopMapItem>, ClusterManager.OnClusterItemClickListener<ShopMapItem>, GoogleMap.OnMarkerClickListener {

  override fun onClusterClick(cluster: Cluster<ShopMapItem>): Boolean {
    onMapClickListener.onMapClick(cluster.position)
    // Returning true marks the click as handled, so the map and cluster manager skip their default
    // reaction.
    return true
  }

  override fun onClusterItemClick(item: ShopMapItem): Boolean {
    onMapClickListener.onMapClick((item as ClusterItem).position)
    return true
  }

  override fun onMarkerClick(marker: Marker): Boolean {
    onMapClickListener.onMapClick(marker.position)
    return true
  }

}
