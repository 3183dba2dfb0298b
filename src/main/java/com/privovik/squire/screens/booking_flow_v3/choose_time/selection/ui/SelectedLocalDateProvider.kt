/*
 * Returns the widget's selectedDate at call time, so binders see the latest selection; null when
 * none.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import java.time.LocalDate

internal class SelectedLocalDateProvider(private val widget: BookingChooseTimeCalendarWidget) : () -> LocalDate? {

    override operator fun invoke() = widget.selectedDate
}
