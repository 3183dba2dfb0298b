/*
 * Stateless singleton item, matched by type and carrying no selection state.
 */
package com.privovik.squireui.widgets.calendar.delegates

import com.privovik.squireui.widgets.calendar.DayItem

object HiddenDayItem : DayItem
