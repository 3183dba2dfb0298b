/*
 * Flow of overlay state changes; later collectors miss earlier values.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import kotlinx.coroutines.flow.MutableSharedFlow

class OverlayShowingInput : MutableSharedFlow<OverlayShowing> by MutableSharedFlow()
