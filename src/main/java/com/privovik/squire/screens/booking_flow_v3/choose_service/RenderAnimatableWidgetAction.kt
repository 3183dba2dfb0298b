/*
 * Asks the fragment to size the animatable service widget only if services exist and the widget is
 * unmeasured. It checks the state captured at construction, not the current state.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

private class RenderAnimatableWidgetAction(
    private val state: BookingChooseService.State,
    private val fragment: BookingChooseServiceFragment
) : () -> Unit {
    override fun invoke() {
        if (!state.isServiceWidgetMeasured && state.services.isNotEmpty()) {
            fragment.updateAnimatableServiceWidgetSize()
        }
    }
}
