/*
 * Creates a delegate for LabelDayItem that colors the day number with the caller's Color,
 * converted to an int once per init.
 */
package com.privovik.squireui.widgets.calendar.delegates

import com.privovik.resources.Color

fun labelDayDelegate(textColor: Color): DslSquireDelegate<LabelDayItem> =
    DslSquireDelegate<LabelDayItem>({ item -> item is LabelDayItem }) {
        var color = 0
        initBlock = {
            color = textColor.toColorInt(this)
        }
        bindBlock = { _, _ ->
            dayText.setTextColor(color)
        }
    }
