package com.privovik.squire.screens.booking_flow_v3.choose_service.data

/**
 * Pairs a service point with whether the cart is currently showing.
 */
data class ServiceInfoData(
    val servicePoint: ServicePoint,
    val isCartShowing: Boolean,
)
