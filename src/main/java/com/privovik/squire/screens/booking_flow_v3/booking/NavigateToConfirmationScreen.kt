/*
 * Hands a booking to the confirmation flow: the cart is put into its parent-processing state, the
 * confirmation screen is opened on the overlay router, and then the processing state is cleared.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.cart.BookingCart
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlowFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen as ScreenEffect
import kotlinx.coroutines.delay

// region Navigation to confirmation screen

internal suspend fun navigateToConfirmationScreen(deps: BookingFlow.Deps, bookingInfo: BookingInfo) {
  BookingFlow.forwardCartInput(deps, BookingCart.Input.ParentProcessing(true))

  // Waits one second with the cart showing processing before the screen opens.
  delay(1000)

  deps.overlayRouter.navigateTo(ScreenEffect("BookingConfirmFlowFragment", false) { BookingConfirmFlowFragment.newInstance(bookingInfo) })

  // Clears processing 300 ms after navigating.
  delay(300)

  BookingFlow.forwardCartInput(deps, BookingCart.Input.ParentProcessing(false))
}

// endregion
