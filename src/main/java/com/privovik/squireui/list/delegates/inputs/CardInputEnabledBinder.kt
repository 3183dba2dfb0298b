/*
 * Card-specific bind step that copies the enabled state from the holder's CardInputListItem onto
 * the card view. It ignores the ItemChange, so every bind applies the state again.
 */
package com.privovik.squireui.list.delegates.inputs

import com.privovik.squireui.databinding.ComponentItemInputCardBinding
import com.privovik.squireui.list.ItemChange
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class CardInputEnabledBinder : Function2<AdapterDelegateViewBindingViewHolder<*, *>, ItemChange?, Unit> {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>, change: ItemChange?) {
        val binding = holder.binding as ComponentItemInputCardBinding
        binding.root.isEnabled = (holder.item as CardInputListItem).isEnabled
    }
}
