/*
 * Sums service durations in minutes, taking a ranged service at its longest duration.
 */
package com.privovik.squire.data.features.times

import com.privovik.squire.data.features.services.Service

fun List<Service>.totalDurationMinutes(): Long = sumOf {
    when(it) {
        is Service.DefaultService -> it.duration.toMinutes()
        is Service.RangeOfServices -> it.durationRange.max.toMinutes()
    }
}
