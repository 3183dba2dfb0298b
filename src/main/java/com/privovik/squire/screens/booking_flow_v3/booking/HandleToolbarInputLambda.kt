/*
 * Builds a new Toolbar that keeps title and titleColorMode and takes showProgress from the input's
 * progress.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

class HandleToolbarInputLambda(private val input: BookingFlow.ToolbarInput) :
    (BookingFlow.Toolbar) -> BookingFlow.Toolbar {
    override fun invoke(toolbar: BookingFlow.Toolbar): BookingFlow.Toolbar {
        // The input must be UpdateProgress, or this cast throws.
        val progress = (input as BookingFlow.ToolbarInput.UpdateProgress).progress
        val titleColorMode = toolbar.titleColorMode
        return BookingFlow.Toolbar(title = toolbar.title, titleColorMode = titleColorMode, showProgress = progress)
    }
}
