/*
 * Asks the Google Pay service whether Google Pay can be used and wraps the answer in a result
 * message.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.Msg

internal suspend fun BookingConfirm.Deps.checkGooglePayAvailability(): Msg.GooglePayAvailabilityResult =
    Msg.GooglePayAvailabilityResult(googlePayService.isGooglePayAvailable())
