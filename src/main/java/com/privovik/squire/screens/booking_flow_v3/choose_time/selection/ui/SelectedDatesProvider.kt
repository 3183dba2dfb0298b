/*
 * Lets binders read the widget's availableDates at each call rather than a copy from setup; null
 * until set.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import java.time.LocalDate

internal class SelectedDatesProvider(private val widget: BookingChooseTimeCalendarWidget) : () -> Set<BookingChooseTimeCalendarDay>? {

    override operator fun invoke() = widget.availableDates
}
