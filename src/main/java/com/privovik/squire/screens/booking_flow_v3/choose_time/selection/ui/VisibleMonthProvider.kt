/*
 * Hands binders the widget's pendingDate at call time; null when no date is pending.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import java.time.LocalDate

internal class VisibleMonthProvider(private val widget: BookingChooseTimeCalendarWidget) : () -> LocalDate? {

    override operator fun invoke() = widget.pendingDate
}
