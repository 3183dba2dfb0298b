/*
 * Holds one list row's display text, selection flag and attached value.
 */
package com.privovik.squire.ribs.booking_flow.recurring_selection

data class SimpleTextItem<out T>(val text: String, val selected: Boolean = false, val payload: T)
