/*
 * Copies the item's optional icon onto the text-label input, built as a drawable with the holder's
 * w. A null icon sets icon to null, which clears any icon from an earlier bind.
 */
package com.privovik.squireui.list.delegates.inputs

import com.privovik.squireui.databinding.ComponentItemInputTextLabelBinding
import com.privovik.squireui.list.ItemChange

internal class BindIcon : Function2<xj.a_2<TextLabelInputListItem, ComponentItemInputTextLabelBinding>, ItemChange?, Unit> {

    override fun invoke(h: xj.a_2<TextLabelInputListItem, ComponentItemInputTextLabelBinding>, c: ItemChange?) {
        val binding = h.u.textLabelInput
        val icon = h.t().icon
        binding.icon = icon?.toDrawable(h.w)
    }
}
