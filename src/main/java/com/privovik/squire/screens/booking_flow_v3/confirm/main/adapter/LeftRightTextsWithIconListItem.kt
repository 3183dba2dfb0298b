/*
 * Defines a row showing a left text and a right text with an optional icon, together with the
 * delegate that renders it and forwards clicks. The icon defaults to the filled info drawable, and
 * passing null hides the icon view.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations
import androidx.core.view.isVisible
import com.privovik.squire.databinding.ItemBookingLeftRightWithIconBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

data class LeftRightTextsWithIconListItem(
    override val id: String,
    override var decorations: List<Decoration> = emptyList(),
    val left: Text,
    val right: Text,
    val icon: Image? = Image.ResImage(R.drawable.ic_info_filled)
) : SquireUniqueListItem(), HasDecorations

fun leftRightTextsWithIconListItemDelegate(onClick: (Any) -> Unit) = adapterDelegateViewBinding<LeftRightTextsWithIconListItem, Any, ItemBookingLeftRightWithIconBinding>(
    { inflater, root -> ItemBookingLeftRightWithIconBinding.inflate(inflater, root, false)},
    { item, items, position -> item is LeftRightTextsWithIconListItem }
) {
    // Set once per view holder, but it reads item when the click happens, so it reports whichever
    // item is currently bound.
    binding.root.setOnClickListener { onClick(item) }
    bind {
        binding.leftTextView.setText(item.left.render(context))
        binding.rightTextView.setText(item.right.render(context))
        // A null icon clears the drawable and hides the view. A non-null icon is converted to a
        // drawable with the holder's context.
        binding.icon.setImageDrawable(item.icon?.toDrawable(context))
        binding.icon.isVisible = item.icon != null
    }
}
