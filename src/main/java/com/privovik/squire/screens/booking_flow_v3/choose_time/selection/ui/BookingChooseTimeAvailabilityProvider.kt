/*
 * Declares an empty class with no members, state or behaviour of its own.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

class BookingChooseTimeAvailabilityProvider {
}
