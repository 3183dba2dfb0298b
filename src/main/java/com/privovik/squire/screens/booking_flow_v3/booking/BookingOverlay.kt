package com.privovik.squire.screens.booking_flow_v3.booking

import javax.inject.Qualifier

/**
 * Names the router of the booking overlay (cart, confirmation, processing) apart from the flow's
 * own router.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BookingOverlay
