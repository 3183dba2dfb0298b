/*
 * Clears the day text for undisplayed days and leaves other styling as it was.
 */
package com.privovik.squireui.widgets.calendar.delegates

fun undisplayedDayDelegate(): DslSquireDelegate<UndisplayedDayItem> = squireDayDelegate<UndisplayedDayItem> {
    bindBlock = { _, _ -> dayText.text = "" }
}
