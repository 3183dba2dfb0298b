/*
 * Private extension property that returns the deps' overlayRouter unchanged.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

private val BookingFlow.Deps.selectOverlayRouter
    get() = this.overlayRouter
