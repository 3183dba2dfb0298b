package com.privovik.squire.ribs.home_screen.appointments_list.feature

import com.privovik.squire.data.migration.Appointment

/**
 * Casts both arguments to Appointment, so sorting any other type fails with ClassCastException.
 */
class AscendingByDateTime<T> : Comparator<T> {

    /**
     * Orders appointments by their date and time, earliest first.
     */
    override fun compare(p0: T, p1: T): Int =
        compareValues((p0 as Appointment).dateTime, (p1 as Appointment).dateTime)
}
