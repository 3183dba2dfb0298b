/*
 * Emits an overlay state after waiting the given number of milliseconds.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.OverlayShowing

// region Send overlays showing

private suspend fun sendOverlayShowing(deps: BookingFlow.Deps, delay: Long, overlayShowing: OverlayShowing) {
  // Fully qualified because the delay parameter shadows the coroutine function.
  kotlinx.coroutines.delay(delay)

  deps.overlayShowingInput.emit(overlayShowing)
}

// endregion
