/*
 * What a day of availability is: a day with free times, a day without any, or a day past the
 * barber's booking window.
 */
package com.privovik.squire.data.features.times

enum class DayType {
    Workday,
    DayOff,
    OutsideBookRange,
}
