/*
 * Breaks ties of the wrapped comparator by dateTime, latest first; every compared item must be
 * Appointment.Booked.
 */
package com.privovik.squire.screens.appointment_list.data

import com.privovik.squire.data.features.appointments.Appointment

internal class ThenByDateComparator<T>(val comparator: Comparator<T>) : Comparator<T> {

  override fun compare(o: T, o1: T): Int {
    val result = comparator.compare(o, o1)

    return if (result == 0) {
      // The arguments are swapped here, so tied items sort by descending dateTime.
      compareValues((o1 as Appointment.Booked).dateTime, (o as Appointment.Booked).dateTime)
    } else {
      result
    }
  }
}
