/*
 * Factories for the three range delegates; each call builds a new DslSquireDelegate that pairs a
 * day type's matcher with its config.
 */
package com.privovik.squireui.widgets.calendar.delegates

fun rangeEndDelegate() = DslSquireDelegate(RangeEndDayIsType, RangeEndDayConfig)
fun rangeMiddleDelegate() = DslSquireDelegate(RangeMiddleDayIsType, RangeMiddleDayConfig)
fun rangeStartDelegate() = DslSquireDelegate(RangeStartDayIsType, RangeStartDayConfig)
