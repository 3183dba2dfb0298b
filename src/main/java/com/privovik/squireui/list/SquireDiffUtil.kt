/*
 * Diff callback that casts both arguments to SquireListItem, which throws for other types. It
 * compares contents with isIdentical and items with hasSameUniqueKey, and the change payload is an ItemChange
 * holding both items.
 */
package com.privovik.squireui.list

import androidx.recyclerview.widget.DiffUtil

class SquireDiffUtil : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as SquireListItem).isIdentical(newItem as SquireListItem)
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as SquireListItem).hasSameUniqueKey(newItem as SquireListItem)
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any {
        return ItemChange(
            oldItem as SquireListItem,
            newItem as SquireListItem
        )
    }
}
