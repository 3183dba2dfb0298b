package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import androidx.core.view.isVisible
import com.privovik.squire.databinding.ItemBookingLeftRightWithIconBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun leftRightTextsWithIconListItemDelegate(onClick: (Any) -> Unit) = adapterDelegateViewBinding<LeftRightTextsWithIconListItem, Any, ItemBookingLeftRightWithIconBinding>(
    { inflater, root -> ItemBookingLeftRightWithIconBinding.inflate(inflater, root, false)},
    { item, items, position -> item is LeftRightTextsWithIconListItem }
) {
    // The whole item is passed back, so the caller tells rows apart by the item itself and not by
    // a position.
    binding.root.setOnClickListener { onClick(item) }
    bind {
        binding.leftTextView.setText(item.left.render(context))
        binding.rightTextView.setText(item.right.render(context))
        binding.icon.setImageDrawable(item.icon?.render(context))
        // The icon is hidden when absent, so a null icon leaves no empty space in the row.
        binding.icon.isVisible = item.icon != null
    }
}
