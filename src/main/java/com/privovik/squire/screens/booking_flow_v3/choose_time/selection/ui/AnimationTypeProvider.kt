/*
 * Reads the widget's animation phase at call time: Hiding during a mode change, Idle otherwise.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

internal class AnimationTypeProvider(private val widget: BookingChooseTimeCalendarWidget) : () -> SelectedDateAnimationType {

    override operator fun invoke() = widget.animationType
}
