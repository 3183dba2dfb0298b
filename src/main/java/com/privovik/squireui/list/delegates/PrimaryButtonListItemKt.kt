/*
 * Builds the list delegate for PrimaryButtonListItem, where the inflated root is itself the
 * button: each bind sets its title and enabled flag, and clicks go to onClick.
 */
package com.privovik.squireui.list.delegates

import com.privovik.squireui.databinding.ComponentItemPrimaryButtonBinding
import com.privovik.squireui.list.SquireListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun primaryButtonItemDelegate(onClick: (Any) -> Unit) = adapterDelegateViewBinding<PrimaryButtonListItem, SquireListItem, ComponentItemPrimaryButtonBinding>(
    viewBinding = { inflater, root ->
        ComponentItemPrimaryButtonBinding.inflate(inflater, root, false)
    }
) {
    // Registered once per holder, and item is read only at click time, so the click reports the
    // row bound now.
    binding.root.setOnClickListener { onClick.invoke(item) }
    bind {
        binding.root.setText(item.title)
        binding.root.isEnabled = item.isEnabled
    }
}

/** The screens' name for [primaryButtonItemDelegate]. */
fun primaryButtonListItemDelegate(onClick: (Any) -> Unit) = primaryButtonItemDelegate(onClick)
