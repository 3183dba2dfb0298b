/*
 * Diff callback that casts both arguments to SquireListItem, which throws for other types. It
 * compares with isIdentical in a and with hasSameUniqueKey in b, and c returns an ItemChange
 * holding both items.
 */
package com.privovik.squireui.list

import androidx.recyclerview.widget.x_2

class SquireDiffUtil : x_2() {

    override fun a(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as SquireListItem).isIdentical(newItem as SquireListItem)
    }

    override fun b(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as SquireListItem).hasSameUniqueKey(newItem as SquireListItem)
    }

    override fun c(oldItem: Any, newItem: Any): Any {
        return ItemChange(
            oldItem as SquireListItem,
            newItem as SquireListItem
        )
    }
}
