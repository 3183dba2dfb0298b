/*
 * Ties a holder to a click handler, giving a no-argument callback that calls it.
 */
package com.privovik.squireui.list.delegates.inputs

import androidx.viewbinding.ViewBinding

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ClickAction<VB : ViewBinding>(
    private val action: Function1<AdapterDelegateViewBindingViewHolder<*, VB>, Unit>,
    private val holder: AdapterDelegateViewBindingViewHolder<*, VB>
) : () -> Unit {
    override fun invoke() {
        action(holder)
    }
}
