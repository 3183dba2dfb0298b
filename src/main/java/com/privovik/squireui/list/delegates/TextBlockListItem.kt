/*
 * A row holding one block of text, and its delegate; a click on the row goes to the optional
 * listener with the item.
 */
package com.privovik.squireui.list.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.privovik.resources.Text
import com.privovik.squireui.databinding.ComponentItemBlockTextBinding
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations
import com.privovik.squireui.utils.bindText

data class TextBlockListItem(
    override val id: String,
    val textElement: Text?,
    override var decorations: List<Decoration> = emptyList(),
) : SquireUniqueListItem(), HasDecorations {

    constructor(id: String, gaps: List<Decoration>, text: Text?) : this(id, text, gaps)
}

fun textBlockListItemDelegate(onClick: ((TextBlockListItem) -> Unit)?) =
    adapterDelegateViewBinding<TextBlockListItem, SquireListItem, ComponentItemBlockTextBinding>(
        viewBinding = { inflater, root -> ComponentItemBlockTextBinding.inflate(inflater, root, false) }
    ) {
        if (onClick != null) {
            binding.root.setOnClickListener { onClick(item) }
        }
        bind {
            binding.blockText.bindText(item.textElement)
        }
    }

/** The thank-you screen's name for [textBlockListItemDelegate]. */
fun textBlockListItem(onClick: ((TextBlockListItem) -> Unit)?) = textBlockListItemDelegate(onClick)
