/*
 * Adapts renderState into a function of State, drawing the given state at once without checking
 * visibility or touching pendingAction.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.v2

internal class RenderStateCallback(
    private val renderer: BookingCartV2UIHelperRenderer,
) : (BookingCartV2UIHelperRenderer.State) -> Unit {

    override fun invoke(state: BookingCartV2UIHelperRenderer.State) {
        BookingCartV2UIHelperRenderer.renderState(renderer, state)
    }
}
