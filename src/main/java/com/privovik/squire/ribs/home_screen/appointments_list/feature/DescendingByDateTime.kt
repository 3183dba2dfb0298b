package com.privovik.squire.ribs.home_screen.appointments_list.feature

import com.privovik.squire.data.migration.Appointment

/**
 * Swaps the arguments to reverse the order; like the ascending version it fails on anything not an
 * Appointment.
 */
class DescendingByDateTime<T> : Comparator<T> {

    /**
     * Orders appointments by their date and time, latest first.
     */
    override fun compare(p0: T, p1: T): Int =
        compareValues((p1 as Appointment).dateTime, (p0 as Appointment).dateTime)
}
