/*
 * Models a booking-confirmation row that shows two texts side by side, and provides the adapter
 * delegate that draws it. The delegate inflates the row binding and, on each bind, renders the
 * item's left and right texts into the row's two text views. Equality and hashing cover the id,
 * decorations and both texts, so items that share an id but differ in any shown text are not
 * equal. Every instance reports itself as deletable, which is what lets the swipe helper offer
 * left-swipe removal for it.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import com.privovik.resources.Text
import com.privovik.squire.databinding.ItemBookingConfirmPromoOrGiftCardBinding
import com.privovik.squireui.list.DeletableItem
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class PromoOrGiftCardListItem(
    override val id: String,
    override var decorations: List<Decoration> = emptyList(),
    val left: Text,
    val right: Text,
) : SquireUniqueListItem(), HasDecorations, DeletableItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoOrGiftCardListItem) return false

        if (id != other.id) return false
        if (decorations != other.decorations) return false
        if (left != other.left) return false
        if (right != other.right) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + decorations.hashCode()
        result = 31 * result + left.hashCode()
        result = 31 * result + right.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromoOrGiftCardListItem(id=$id, decorations=$decorations, left=$left, right=$right)"
    }

    /**
     * Fixed at true with no way to change it, so isDeletable always returns true for this row
     * type.
     */
    private val deletable = true
    override fun isDeletable(): Boolean = deletable
}

fun promoOrGiftCardItemDelegate() = adapterDelegateViewBinding<PromoOrGiftCardListItem, Any, ItemBookingConfirmPromoOrGiftCardBinding>(
    { inflater, root -> ItemBookingConfirmPromoOrGiftCardBinding.inflate(inflater, root, false)},
    { item, items, position -> item is PromoOrGiftCardListItem }
) {
    bind {
        // Text values are rendered with the row's context at bind time, so resource-backed text
        // resolves against the current configuration.
        binding.leftTextView.setText(item.left.render(context))
        binding.rightTextView.setText(item.right.render(context))
    }
}
