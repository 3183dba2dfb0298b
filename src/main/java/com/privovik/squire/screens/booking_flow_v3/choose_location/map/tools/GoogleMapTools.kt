package com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools

import android.graphics.Bitmap
import com.privovik.squire.data.features.common.LatLon
import com.privovik.squire.data.features.shops.Shop
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun GoogleMap.awaitMapLoaded() = suspendCancellableCoroutine<Unit> { continuation ->
    setOnMapLoadedCallback {
        // The callback is cleared on the first load so a later load event cannot resume the same
        // continuation twice.
        setOnMapLoadedCallback(null)
        // If the caller was cancelled while waiting, the load event is ignored.
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}

suspend fun GoogleMap.awaitSnapshot(): Bitmap? = suspendCancellableCoroutine { continuation ->
    snapshot { bitmap ->
        continuation.resume(bitmap)
    }
}

// Raises the zoom until the selected shop is no longer grouped with other shops in a cluster.
fun findSeparatingZoom(clusterController: ClusterManager<ShopMapItem>, selected: Shop, startZoom: Float): Float {
  val clusters = clusterController.algorithm.getClusters(startZoom)
  // Recursion stops once the zoom reaches 25, so the result is at most the start zoom or the first
  // whole step at or above 25.
  if (startZoom < 25) {
    return if (clusters.none { c ->
          c.size > 1 && c.items.any { (it as ShopMapItem).shop.id == selected.id }
        }) {
      startZoom
    } else {
      // Each step raises the zoom by 1, so a start of 12 tries 12, 13, 14 and so on until no
      // cluster of more than one item holds the selected shop.
      findSeparatingZoom(clusterController, selected, startZoom + 1)
    }
  }
  return startZoom
}

/**
 * Centres the camera on the selected shop (close enough to tell it from its neighbours), else on
 * the given location; without either the camera stays. onMoved runs once the camera has moved.
 */
fun GoogleMap.moveMapCameraToLocation(
    clusterManager: ClusterManager<ShopMapItem>?,
    shop: Shop?,
    location: LatLon?,
    animMode: MapMoveAnimMode,
    onMoved: () -> Unit,
) {
    val shopLatLon = shop?.latLon
    val update = when {
        shopLatLon != null -> {
            val items = clusterManager?.algorithm?.items.orEmpty()
            // A shop sharing its spot with others is zoomed in on further so it stands apart.
            val neighbours = items.count { it.shop.id != shop.id && it.position == LatLng(shopLatLon.latitude, shopLatLon.longitude) }
            CameraUpdateFactory.newLatLngZoom(LatLng(shopLatLon.latitude, shopLatLon.longitude), maxOf(cameraPosition.zoom, if (neighbours > 0) 17f else 14f))
        }
        location != null -> CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 12f)
        else -> null
    }
    when {
        update == null -> onMoved()
        animMode == MapMoveAnimMode.NO_ANIM -> {
            moveCamera(update)
            onMoved()
        }
        animMode == MapMoveAnimMode.ANIM_FIXED_DURATION -> animateCamera(update, 300, CameraCancelableCallback(onMoved))
        else -> animateCamera(update, CameraCancelableCallback(onMoved))
    }
}
