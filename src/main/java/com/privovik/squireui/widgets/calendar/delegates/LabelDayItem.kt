/*
 * Stateless clickable day item; every use is the same object, matched by type.
 */
package com.privovik.squireui.widgets.calendar.delegates

import com.privovik.squireui.widgets.calendar.ClickableDay
import com.privovik.squireui.widgets.calendar.DayItem

object LabelDayItem : DayItem, ClickableDay
