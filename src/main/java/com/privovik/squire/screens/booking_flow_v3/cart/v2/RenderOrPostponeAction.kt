/*
 * Runs the wrapped action only when a state is stored and it fails isEmptyCartInfoVisible, since a
 * state that passes was already drawn.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.v2

internal class RenderOrPostponeAction(
    private val renderer: BookingCartV2UIHelperRenderer,
    private val action: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        renderer.state?.let {
            if (BookingCartV2UIHelperRenderer.isEmptyCartInfoVisible(it)) return@let

            action()
        }
    }
}
