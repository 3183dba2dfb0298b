/*
 * Setup step for card input holders. It registers a CardInputValidListener on the card view so
 * that validity changes are read through that holder's binding.
 */
package com.privovik.squireui.list.delegates.inputs

import com.privovik.squireui.databinding.ComponentItemInputCardBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class CardInputSetupBlock : Function1<AdapterDelegateViewBindingViewHolder<*, *>, Unit> {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
        (holder.binding as ComponentItemInputCardBinding).root.setCardValidListener(CardInputValidListener(holder))
    }
}
