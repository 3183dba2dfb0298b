/*
 * Forwards every BookingFlow output unchanged to the root interactor's mainFlowHandler, so booking
 * results reach the root.
 */
package com.privovik.squire.ribs.root

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow

class BookingFlowParentListener(private val interactor: RootInteractor):BookingFlow.ParentListener {
    override fun onOutput(output: BookingFlow.Output){
        interactor.mainFlowHandler.accept(output)
    }
}
