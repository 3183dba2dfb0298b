/*
 * The three phases of the selected-date items' fade: idle, fading out and fading in.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

enum class SelectedDateAnimationType {
    /**
     * Normal state
     */
    Idle,

    /**
     * The selected date items are fade-outing
     */
    Hiding,

    /**
     * The selected date items are fade-ining
     */
    Showing,
}
