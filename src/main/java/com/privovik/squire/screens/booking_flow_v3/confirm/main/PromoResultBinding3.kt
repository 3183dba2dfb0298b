/*
 * Receiver lambda on BookingConfirm.Deps pairing alertShowerInputs (first) with errorDelegate
 * (second).
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

internal val PromoResultBinding3 = fun BookingConfirm.Deps.() = Pair(alertShowerInputs, errorDelegate)
