/*
 * Binds SimpleTextItem rows to SimpleTextViewHolder views, letting ListAdapter diff each new list
 * with the supplied callback. Every bind installs a fresh click listener that reports that row's
 * item. It also sets colors that show whether the row is selected.
 */
package com.privovik.squire.ribs.booking_flow.recurring_selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireGreatestBrothersBarbershop.R

internal class TextItemsAdapter<T : Any>(
    private val selectedListener: OnItemSelected<T>,
    diffCallback: DiffUtil.ItemCallback<SimpleTextItem<T>>
) : ListAdapter<SimpleTextItem<T>, SimpleTextViewHolder<T>>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleTextViewHolder<T> {
        return SimpleTextViewHolder<T>(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_simple_text,
                parent,
                false
            ), selectedListener
        )
    }

    override fun onBindViewHolder(holder: SimpleTextViewHolder<T>, position: Int) {
        this.getItem(position).let { item ->
            holder.itemView.setOnClickListener {
                (holder.itemView.parent as? RecyclerView)?.also {
                    holder.selectedListener.onSelected(item)
                }
            }
            holder.textView.apply {
                text = item.text
                val color = if (item.selected) R.color.primaryColor
                else R.color.primaryLabel
                setTextColor(ContextCompat.getColor(context, color))
            }
            // Selected rows get a gray background. Other rows pass 0, which removes any background
            // left over from an earlier bind of a recycled view.
            holder.itemView.setBackgroundResource(
                if (item.selected) R.color.systemGray5
                else SimpleTextViewHolder.ZERO
            )

        }
    }
}
