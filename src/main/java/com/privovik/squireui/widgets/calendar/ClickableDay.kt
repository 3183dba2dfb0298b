/*
 * Marker interface with no members or default behaviour.
 */
package com.privovik.squireui.widgets.calendar

interface ClickableDay
