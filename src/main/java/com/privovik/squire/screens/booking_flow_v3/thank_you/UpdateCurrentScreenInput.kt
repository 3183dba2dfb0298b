/*
 * Function object that returns the CurrentScreenInput stored in the thank-you screen's Deps.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you

import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput

internal object UpdateCurrentScreenInput : (BookingThankYou.Deps) -> CurrentScreenInput by { deps ->
   deps.currentScreenInput
}
