/*
 * Maps each CalendarDay to the DayItem that selects its delegate.
 */
package com.privovik.squireui.widgets.calendar

import com.kizitonwose.calendarview.model.CalendarDay

interface ItemProvider {

    fun provideItem(day: CalendarDay): DayItem

}
