/*
 * Builds the per-holder block for an input delegate. It runs setup once, then registers a
 * CardInputPayloadBinder to handle binds and a CardInputInitAction for window attachment.
 */
package com.privovik.squireui.list.delegates.inputs

import androidx.viewbinding.ViewBinding
import com.privovik.squireui.inputs.SquireInput
import com.privovik.squireui.list.ItemChange
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class CardInputDelegateBlock(
    private val setup: (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit,
    private val bind: Function2<AdapterDelegateViewBindingViewHolder<*, *>, ItemChange?, Unit>,
    private val findInput: (ViewBinding) -> SquireInput<*>,
    private val onAttach: (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit,
) : Function1<AdapterDelegateViewBindingViewHolder<*, *>, Unit> {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
        // Setup runs before the bind handler is registered, so anything it installs is already in
        // place when binds arrive.
        setup.invoke(holder)

        holder.bind(CardInputPayloadBinder(bind, holder, findInput))
        holder.onViewAttachedToWindow(CardInputInitAction(onAttach, holder))
    }
}
