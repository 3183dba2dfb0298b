/*
 * Orders booked appointments so that recurring or upcoming ones sort first.
 */
package com.privovik.squire.screens.appointment_list.data

import com.privovik.squire.data.features.appointments.Appointment

internal class ActiveFirstComparator<T> : Comparator<T> {

  override fun compare(o: T, o1: T): Int {
    val aIsUpcoming = (o1 as Appointment.Booked).isRecurring || o1.isUpcoming
    val bIsUpcoming = (o as Appointment.Booked).isRecurring || o.isUpcoming
    // Example: if o1 is upcoming and o is not, compareValues(true, false) is positive, so o sorts
    // after o1.
    return compareValues(aIsUpcoming, bIsUpcoming)
  }
}
