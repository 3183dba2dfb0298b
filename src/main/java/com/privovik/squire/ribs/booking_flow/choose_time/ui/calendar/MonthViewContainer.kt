/*
 * Holds the month header's legend row, looked up once per container, for the header binder to
 * fill.
 */
package com.privovik.squire.ribs.booking_flow.choose_time.ui.calendar

import android.view.View
import android.widget.LinearLayout
import com.kizitonwose.calendarview.ui.ViewContainer
import com.privovik.SquireGreatestBrothersBarbershop.R

class MonthViewContainer(view: View) : ViewContainer(view) {
    val legendLayout = view.findViewById<LinearLayout>(R.id.legendLayout)!!
}
