/*
 * Replaces the toolbar wholesale with title, colour mode and progress flag from an UpdateTitle
 * input; other input subtypes make the cast throw.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

internal class BookingFlowHandleToolbarInput1(
    private val input: BookingFlow.ToolbarInput,
) : (BookingFlow.Toolbar) -> BookingFlow.Toolbar {
    override fun invoke(toolbar: BookingFlow.Toolbar): BookingFlow.Toolbar {
        val update = input as BookingFlow.ToolbarInput.UpdateTitle
        return BookingFlow.Toolbar(update.title, update.titleColorMode, update.showProgress)
    }
}
