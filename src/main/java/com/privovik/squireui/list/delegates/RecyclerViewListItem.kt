/*
 * Describes a row that holds a whole nested list and builds the delegate that draws it. The
 * delegates for the inner list are fixed when each holder is created. Every bind hands the inner
 * RecyclerView the row's listItems, so the same holder can show different nested contents.
 */
package com.privovik.squireui.list.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.privovik.squireui.databinding.ComponentItemRecyclerViewBinding

import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

data class RecyclerViewListItem(
    override val id: String,
    val listItems: List<SquireListItem>,
    override var decorations: List<Decoration> = emptyList()
) : SquireUniqueListItem(), HasDecorations {}

/** A row holding a nested list, drawn with the given delegates. */
fun recyclerViewListItem(itemTypes: Array<out AdapterDelegate<out List<Any>>>) =
    adapterDelegateViewBinding<RecyclerViewListItem, SquireListItem, ComponentItemRecyclerViewBinding>(
        viewBinding = { inflater, root -> ComponentItemRecyclerViewBinding.inflate(inflater, root, false) }
    ) {
        // The spread passes the array as varargs, and every holder of this type gets the same
        // delegates.
        binding.recyclerView.setDelegates(*itemTypes)
        bind {
            binding.recyclerView.setItems(item.listItems)
        }
    }
