/*
 * A row with a text on the left and one on the right (a label and its value), and its delegates.
 * The screens build it with leftText/rightText and either gaps or decorations.
 */
package com.privovik.squireui.list.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.privovik.resources.Text
import com.privovik.squireui.databinding.ComponentItemLeftRightTextsBinding
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations
import com.privovik.squireui.utils.bindText

data class LeftRightTextsListItem(
    override val id: String,
    val leftText: Text?,
    val rightText: Text?,
    override var decorations: List<Decoration> = emptyList(),
) : SquireUniqueListItem(), HasDecorations {

    constructor(id: String, gaps: List<Decoration>, leftText: Text?, rightText: Text?) :
        this(id, leftText, rightText, gaps)
}

/** The same row while its values load: the texts are shown dimmed. */
data class LeftRightTextsLoadingListItem(
    override val id: String,
    val leftText: Text?,
    val rightText: Text?,
    override var decorations: List<Decoration> = emptyList(),
) : SquireUniqueListItem(), HasDecorations {

    constructor(id: String, gaps: List<Decoration>, leftText: Text?, rightText: Text?) :
        this(id, leftText, rightText, gaps)
}

fun leftRightTextsListItemDelegate() =
    adapterDelegateViewBinding<LeftRightTextsListItem, SquireListItem, ComponentItemLeftRightTextsBinding>(
        viewBinding = { inflater, root -> ComponentItemLeftRightTextsBinding.inflate(inflater, root) }
    ) {
        bind {
            binding.leftText.bindText(item.leftText)
            binding.rightText.bindText(item.rightText)
        }
    }

/** The thank-you screen's name for [leftRightTextsListItemDelegate]. */
fun leftRightTextsListItem() = leftRightTextsListItemDelegate()

fun leftRightTextsLoadingListItemDelegate() =
    adapterDelegateViewBinding<LeftRightTextsLoadingListItem, SquireListItem, ComponentItemLeftRightTextsBinding>(
        viewBinding = { inflater, root -> ComponentItemLeftRightTextsBinding.inflate(inflater, root) }
    ) {
        bind {
            binding.leftText.bindText(item.leftText)
            binding.rightText.bindText(item.rightText)
            binding.root.alpha = LOADING_ALPHA
        }
    }

private const val LOADING_ALPHA = 0.5f
