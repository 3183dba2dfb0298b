/*
 * Pairs the LabelDotDayIsType matcher with LabelDotDayConfig to build one DslSquireDelegate.
 */
package com.privovik.squireui.widgets.calendar.delegates

fun labelDotDayDelegate() = DslSquireDelegate(LabelDotDayIsType, LabelDotDayConfig)
