/*
 * Binds SimpleTextItem rows for SelectItemWidget and treats position 0 as a header that carries
 * the arrow icon. While collapsed is true only that header row is reported, so the list shrinks to
 * one line. Callers flip the flag and must refresh the adapter themselves. Text color and
 * highlight depend on both collapsed and each item's selected flag.
 */
package com.privovik.squireui.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireGreatestBrothersBarbershop.R
import kotlin.math.min

class SimpleTextAdapter(
        private val selectedListener: SelectItemWidget.OnItemSelected
): ListAdapter<SimpleTextItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    
    var collapsed = true
    
    companion object {
        internal val DIFF_CALLBACK: DiffUtil.ItemCallback<SimpleTextItem> = object : DiffUtil.ItemCallback<SimpleTextItem>() {
            // Both checks use data-class equality, so an item with any changed field counts as a
            // different item.
            override fun areItemsTheSame(oldItem: SimpleTextItem, newItem: SimpleTextItem): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: SimpleTextItem, newItem: SimpleTextItem): Boolean = oldItem == newItem
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SimpleTextViewHolder).apply {
            
            val item = getItem(position)
            val isHeader = (position == 0)
            val isCollapsed = collapsed
            
            // Captures the item bound at this position; a tap reports it even when it is the
            // header.
            itemView.setOnClickListener {
                selectedListener.onItemSelected(item)
            }
            
            val text = item.text.render(view.context)
            textView.text = text
            // The primary color is used only for a selected item while expanded; collapsed rows
            // always get the secondary color.
            textView.setTextColor(
                if (isCollapsed || !item.selected) {
                    secondaryLabelColor
                } else {
                    primaryLabelColor
                }
            )
            
            iconView.visibility = if (isHeader) {
                View.VISIBLE
            } else {
                View.GONE
            }
            
            // Only selected rows below the header get the gray background; otherwise the
            // background is cleared, because holders are recycled.
            if (item.selected && !isHeader) {
                textView.setBackgroundColor(gray4Color)
            }
            else {
                textView.background = null
            }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_simple_text, parent, false)
        return SimpleTextViewHolder(itemView, selectedListener)
    }
    
    override fun getItemCount(): Int {
        // Collapsed shows at most one row: 5 items give 1, and an empty list stays at 0.
        return if (collapsed) {
            min(1, super.getItemCount())
        }
        else {
            super.getItemCount()
        }
    }

    // The differ notifies rows by their places in the whole list, which the one row reported
    // while collapsed does not match, so the list is then refreshed as a whole.
    override fun onCurrentListChanged(previousList: List<SimpleTextItem>, currentList: List<SimpleTextItem>) {
        if (collapsed) notifyDataSetChanged()
    }
}
