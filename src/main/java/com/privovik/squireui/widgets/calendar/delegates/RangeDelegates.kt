/*
 * Factories for the three range delegates; each call builds a new DslSquireDelegate that pairs a
 * day type's matcher with its config.
 */
package com.privovik.squireui.widgets.calendar.delegates

fun rangeEndDayDelegate() = DslSquireDelegate(RangeEndDayIsType, RangeEndDayConfig)
fun rangeMiddleDayDelegate() = DslSquireDelegate(RangeMiddleDayIsType, RangeMiddleDayConfig)
fun rangeStartDayDelegate() = DslSquireDelegate(RangeStartDayIsType, RangeStartDayConfig)
