/*
 * Wraps a month header view and looks up its legendLayout group, which MonthBinder fills with
 * weekday labels.
 */
package com.privovik.squireui.widgets

import android.view.View
import android.view.ViewGroup
import com.kizitonwose.calendarview.ui.ViewContainer as SemanticsConfiguration
import com.privovik.SquireGreatestBrothersBarbershop.R

class MonthViewContainer(view: View) : SemanticsConfiguration(view) {
    val legendLayout: ViewGroup = view.findViewById<ViewGroup>(R.id.legendLayout)!!
}
