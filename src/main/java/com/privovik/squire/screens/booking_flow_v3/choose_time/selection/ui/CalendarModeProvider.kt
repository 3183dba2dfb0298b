/*
 * Reads the widget's calendarMode at call time so binders can tell week from month; null until
 * set.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

internal class CalendarModeProvider(private val widget: BookingChooseTimeCalendarWidget) : () -> BookingChooseTimeCalendarWidget.CalendarMode? {

    override operator fun invoke() = widget.calendarMode
}
