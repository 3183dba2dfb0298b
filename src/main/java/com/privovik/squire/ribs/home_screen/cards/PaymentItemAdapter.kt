/*
 * Binds PaymentItem rows to PaymentViewHolder views through a ListAdapter, which diffs each
 * submitted list with DIFF_CALLBACK. Every row uses the small or the big card layout, chosen once
 * by itemViewType, and taps reach itemClickListener through the holder.
 */
package com.privovik.squire.ribs.home_screen.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.data.payment.cards.PaymentCard

class PaymentItemAdapter(
    private val itemViewType: PaymentViewHolder.Type,
    val itemClickListener: ((PaymentItem) -> Unit)? = null
) :
    ListAdapter<PaymentItemAdapter.PaymentItem, PaymentViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {

        val item = getItem(position)
        // The listener is set again on each bind, so it captures the item now at this position
        // rather than an item from an earlier bind.
        holder.itemView.setOnClickListener { holder.clickListener?.invoke(item) }

        // icon, text and selection are nullable, so a layout that lacks one of them skips that
        // step.
        holder.icon?.apply {
            setImageResource(item.icon)
        }
        holder.text?.apply {
            text = item.text
        }
        holder.selection?.apply {
            setImageResource(
                if (item.selected) R.drawable.ic_selection_ring_selected
                else R.drawable.ic_selection_ring
            )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        // viewType is not used, so every row in one adapter gets the same layout: item_card_small
        // for SMALL and item_card_big for any other type.
        val resource = if (itemViewType == PaymentViewHolder.Type.SMALL) {
            R.layout.item_card_small
        } else {
            R.layout.item_card_big
        }
        val view = LayoutInflater.from(parent.context).inflate(resource, parent, false)
        return PaymentViewHolder(view, itemClickListener)
    }

    data class PaymentItem(
        @DrawableRes val icon: Int,
        val text: String,
        val card: PaymentCard?,
        val loading: Boolean = false,
        val errorString: String? = null,
        @DrawableRes val errorIcon: Int? = null,
        val selected: Boolean = false,
    )

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PaymentItem>() {
            // Identity here is full data-class equality. A row whose selected flag or text changes
            // therefore counts as a different item and is animated as a removal plus an insertion,
            // not as a change.
            override fun areItemsTheSame(oldItem: PaymentItem, newItem: PaymentItem): Boolean {
                return oldItem == newItem
            }

            // Contents match when both cards are non-null with equal ids, or when the texts are
            // equal; two rows without cards but with the same text count as unchanged.
            override fun areContentsTheSame(oldItem: PaymentItem, newItem: PaymentItem): Boolean {
                return (oldItem.card?.id == newItem.card?.id
                        && oldItem.card != null && newItem.card != null)
                        || oldItem.text == newItem.text
            }
        }
    }
}
