/*
 * Creates the delegate for HiddenDayItem, which only sets the day number to the quaternary label
 * color resolved in init; the background and drawables stay cleared by the base bind.
 */
package com.privovik.squireui.widgets.calendar.delegates

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Color

fun hiddenDayDelegate(): DslSquireDelegate<HiddenDayItem> {
    val themeColor: Color = Color.ThemeColor(R.attr.squireColorQuaternaryLabel)
    return DslSquireDelegate<HiddenDayItem>({ item -> item is HiddenDayItem }) {
        var color = 0
        initBlock = {
            color = themeColor.toColorInt(this)
        }
        bindBlock = { _, _ ->
            dayText.setTextColor(color)
        }
    }
}
