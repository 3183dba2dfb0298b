/*
 * Deferred action that hands the stored holder to the onAttach callback when the holder's view is
 * attached to a window.
 */
package com.privovik.squireui.list.delegates.inputs

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class CardInputInitAction(
    private val onAttach: (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>,
) : Function0<Unit> {
    override fun invoke() {
        onAttach.invoke(holder)
    }
}
