/*
 * Builds the setup routine for one holder. It calls the initializer first, then passes a
 * PayloadBind to the holder's s and a ClickAction to its w. Both capture this holder together with
 * the bind, input-selector and click functions.
 */
package com.privovik.squireui.list.delegates.inputs

import androidx.viewbinding.ViewBinding

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

import com.privovik.squireui.inputs.SquireInput
import com.privovik.squireui.list.ItemChange

class HolderSetup<VB : ViewBinding>(
    private val initializer: Function1<AdapterDelegateViewBindingViewHolder<*, VB>, Unit>,
    private val bindFunction: Function2<AdapterDelegateViewBindingViewHolder<*, VB>, ItemChange?, Unit>,
    private val inputSelector: Function1<VB, SquireInput<*>>,
    private val clickHandler: Function1<AdapterDelegateViewBindingViewHolder<*, VB>, Unit>
) : Function1<AdapterDelegateViewBindingViewHolder<*, VB>, Unit> {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, VB>) {
        initializer(holder)
        holder.bind(PayloadBind(bindFunction, holder, inputSelector))
        holder.onViewRecycled(ClickAction(clickHandler, holder))
    }

}
