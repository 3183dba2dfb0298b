/*
 * Receiver lambda on BookingConfirm.Deps returning only alertShowerInputs, without errorDelegate.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

internal val PromoResultAlertInputs4 = fun BookingConfirm.Deps.() = alertShowerInputs
