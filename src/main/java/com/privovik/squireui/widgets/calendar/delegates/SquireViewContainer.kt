/*
 * Looks up a day view's image cell and text once at construction, so binds reuse them. The view
 * must contain both ids.
 */
package com.privovik.squireui.widgets.calendar.delegates

import android.view.View
import android.widget.TextView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.widgets.DayCell
import com.privovik.squireui.widgets.calendar.BaseViewContainer

class SquireViewContainer(view: View) : BaseViewContainer(view) {
    val dayCell: DayCell = view.findViewById<DayCell>(R.id.dayCell)!!
    val dayText: TextView = view.findViewById<TextView>(R.id.dayText)!!
}
