/*
 * Marker item that the selected-day delegate matches by its type.
 */
package com.privovik.squireui.widgets.calendar.delegates

import com.privovik.squireui.widgets.calendar.DayItem

object SelectedDayItem : DayItem
