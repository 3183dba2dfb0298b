package com.privovik.squire.screens.booking_flow_v3.booking.data

/**
 * A two-state flag for whether an overlay is shown or not.
 */
enum class OverlayShowing {
    NoOverlay,
    HasOverlay
}
