/*
 * Ties a holder to a click handler, giving a no-argument callback that calls it.
 */
package com.privovik.squireui.list.delegates.inputs

class ClickAction<VB : b5.a_2>(
    private val action: Function1<xj.a_2<*, VB>, Unit>,
    private val holder: xj.a_2<*, VB>
) : () -> Unit {
    override fun invoke() {
        action(holder)
    }
}
