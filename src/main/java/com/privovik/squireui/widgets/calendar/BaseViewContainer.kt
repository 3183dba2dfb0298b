/*
 * Day view holder storing the last bound day and item, which DayBinderManager's click listener
 * reads back.
 */
package com.privovik.squireui.widgets.calendar

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.ViewContainer

abstract class BaseViewContainer(view: View) : ViewContainer(view) {

    var day: CalendarDay? = null
    var item: DayItem? = null
}
