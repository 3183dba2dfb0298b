/*
 * Builds a toolbar with the same title and color mode but with progress hidden.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

internal object BootstrapRebookToolbarNoProgress : (BookingFlow.Toolbar) -> BookingFlow.Toolbar by { toolbar ->
    BookingFlow.Toolbar(toolbar.title, toolbar.titleColorMode, showProgress = false)
}
