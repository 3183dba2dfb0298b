/*
 * Immutable state for one clickable month day. A null image means no drawable, and
 * cellImagePadding is a dimension resource id where null means zero.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import com.privovik.resources.Color
import com.privovik.resources.Image
import com.privovik.squireui.widgets.calendar.ClickableDay
import com.privovik.squireui.widgets.calendar.DayAutoTestInfoItem
import com.privovik.squireui.widgets.calendar.DayItem

data class MonthDayItem(
    val dayAutoTestInfoItem: DayAutoTestInfoItem,
    val cellImage: Image?,
    val cellImagePadding: Int?,
    val textColor: Color,
    val bottomImage: Image?
) : DayItem, ClickableDay {
    // As the data provider builds it: the cell's background image, the bottom margin (a dimension resource id, used as
    // the cell's padding) and the today dot under the date.
    constructor(
        backgroundImage: Image?,
        marginBottomDimen: Int?,
        currentDayBackgroundImage: Image?,
        textColor: Color,
        autoTestInfoItem: DayAutoTestInfoItem
    ) : this(autoTestInfoItem, backgroundImage, marginBottomDimen, textColor, currentDayBackgroundImage)
}
