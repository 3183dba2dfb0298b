/*
 * Empty marker type for whatever an ItemProvider returns per calendar day.
 */
package com.privovik.squireui.widgets.calendar

interface DayItem
