/*
 * Marker day type for the label-dot look; being a class, not an object, each instance is distinct
 * and is matched by type alone.
 */
package com.privovik.squireui.widgets.calendar.delegates

import com.privovik.squireui.widgets.calendar.ClickableDay
import com.privovik.squireui.widgets.calendar.DayItem

class LabelDotDayItem : DayItem, ClickableDay
