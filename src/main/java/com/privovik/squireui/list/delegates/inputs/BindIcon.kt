/*
 * Copies the item's optional icon onto the text-label input, built as a drawable with the holder's
 * context. A null icon sets no icon, which clears any icon from an earlier bind.
 */
package com.privovik.squireui.list.delegates.inputs

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

import com.privovik.squireui.databinding.ComponentItemInputTextLabelBinding
import com.privovik.squireui.list.ItemChange

internal class BindIcon : Function2<AdapterDelegateViewBindingViewHolder<TextLabelInputListItem, ComponentItemInputTextLabelBinding>, ItemChange?, Unit> {

    override fun invoke(h: AdapterDelegateViewBindingViewHolder<TextLabelInputListItem, ComponentItemInputTextLabelBinding>, c: ItemChange?) {
        val binding = h.binding.textLabelInput
        val icon = h.item.icon
        binding.setIcon(icon?.toDrawable(h.context))
    }
}
