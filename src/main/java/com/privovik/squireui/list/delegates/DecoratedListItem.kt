/*
 * A row with no content of its own: it only carries decorations (gaps, dividers) into the list.
 * Items with equal decorations share a key.
 */
package com.privovik.squireui.list.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.privovik.squireui.databinding.ComponentItemDecoratedBinding
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

data class DecoratedListItem(
    override var decorations: List<Decoration> = emptyList(),
) : SquireUniqueListItem(), HasDecorations {

    override val id: String get() = decorations.toString()
}

fun decoratedListItem() =
    adapterDelegateViewBinding<DecoratedListItem, SquireListItem, ComponentItemDecoratedBinding>(
        viewBinding = { _, root -> ComponentItemDecoratedBinding.bind(android.view.View(root.context)) }
    ) {
        bind { }
    }
