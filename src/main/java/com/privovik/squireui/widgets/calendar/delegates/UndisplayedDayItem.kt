/*
 * Marker item whose type routes a day to the undisplayed-day delegate.
 */
package com.privovik.squireui.widgets.calendar.delegates

import com.privovik.squireui.widgets.calendar.DayItem

object UndisplayedDayItem : DayItem
