/*
 * Draws whatever state the renderer holds when invoked, and does nothing if none is stored.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.v2

internal class RenderPendingStateAction(
    private val renderer: BookingCartV2UIHelperRenderer,
) : () -> Unit {

    override fun invoke() {
        renderer.state?.let {
            BookingCartV2UIHelperRenderer.renderState(renderer, it)
        }
    }
}
