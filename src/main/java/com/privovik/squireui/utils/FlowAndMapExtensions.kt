/*
 * Coroutine forms of view callbacks: a flow of a view's clicks, and waiting for a map view's map.
 */
package com.privovik.squireui.utils

import android.view.View
import com.google.android.gms.maps.MapView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Emits once per click while collected; the view's click listener is cleared when collection ends. */
public fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener { trySend(Unit) }
    awaitClose { setOnClickListener(null) }
}

/** Suspends until the map view's map is ready. */
public suspend fun MapView.awaitMapViewReady() {
    suspendCancellableCoroutine<Unit> { cont ->
        getMapAsync { if (cont.isActive) cont.resume(Unit) }
    }
}
