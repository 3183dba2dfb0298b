/*
 * An empty spacer row; its size comes from the decorations it carries (extraData).
 */
package com.privovik.squireui.list.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.privovik.squireui.databinding.ItemSpaceBinding
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

data class SpaceItem(
    val extraData: List<Decoration> = emptyList(),
) : SquireUniqueListItem(), HasDecorations {

    /**
     * Built from the decorations' toString, so spacers with equal decorations share an id; an
     * empty list gives "space[]".
     */
    override val id: String get() = "space" + extraData

    /**
     * The setter ignores what is assigned, so decorations always returns extraData.
     */
    override var decorations: List<Decoration>
        get() = extraData
        set(_) {}
}

/**
 * The binding wraps a new plain View made in the parent's context; no layout is inflated.
 */
fun spaceItemDelegate() =
    adapterDelegateViewBinding<SpaceItem, SquireListItem, ItemSpaceBinding>(
        viewBinding = { _, root -> ItemSpaceBinding.bind(android.view.View(root.context)) }
    ) {
        // Nothing to bind: the row has no content, and its space comes only from its decorations.
        bind { }
    }
