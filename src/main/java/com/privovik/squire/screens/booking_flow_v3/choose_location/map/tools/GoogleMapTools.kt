package com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools

import android.graphics.Bitmap
import com.privovik.squire.data.features.shops.Shop
import com.google.android.gms.maps.GoogleMap
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import mj.f_2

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
fun findSeparatingZoom(clusterController: f_2, selected: Shop, startZoom: Float): Float {
  val clusters = clusterController.d.b(startZoom)
  // Recursion stops once the zoom reaches 25, so the result is at most the start zoom or the first
  // whole step at or above 25.
  if (startZoom < 25) {
    return if (clusters.none { c ->
          c.b() > 1 && c.a().any { (it as ShopMapItem).shop.id == selected.id }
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
