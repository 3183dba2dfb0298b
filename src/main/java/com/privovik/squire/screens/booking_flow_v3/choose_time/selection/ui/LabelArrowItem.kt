/*
 * A stateless, clickable calendar cell, rendered by labelArrowDelegate with a fixed image.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import com.privovik.squireui.widgets.calendar.ClickableDay
import com.privovik.squireui.widgets.calendar.DayItem

object LabelArrowItem : DayItem, ClickableDay
