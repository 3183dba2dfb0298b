/*
 * A section title row shown in capitals, and its delegate.
 */
package com.privovik.squireui.list.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.privovik.resources.Text
import com.privovik.squireui.databinding.ItemAllCapsTitleBinding
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations
import com.privovik.squireui.utils.bindText

/**
 * The decorations list starts empty, and textElement may be null.
 */
data class AllCapsTitleItem(
    override val id: String,
    override var decorations: List<Decoration> = emptyList(),
    val textElement: Text?,
) : SquireUniqueListItem(), HasDecorations

fun allCapsTitleItem() =
    adapterDelegateViewBinding<AllCapsTitleItem, SquireListItem, ItemAllCapsTitleBinding>(
        viewBinding = { inflater, root -> ItemAllCapsTitleBinding.inflate(inflater, root, false) }
    ) {
        // Set once when the holder is created rather than in bind, because every item of this type
        // is shown in capitals.
        binding.titleText.isAllCaps = true
        bind {
            // bindText renders the Text with the view's context; a null textElement sets the text
            // to null, so a recycled holder never keeps an earlier title.
            binding.titleText.bindText(item.textElement)
        }
    }
