/*
 * Items share a key only if both are the same concrete class and their getUniqueKey values are
 * equal (the key is the item's id); isIdentical relies on equals.
 */
package com.privovik.squireui.list

abstract class SquireUniqueListItem: SquireListItem {

    abstract val id: String

    open fun getUniqueKey(): String = id

    override fun hasSameUniqueKey(item: SquireListItem): Boolean {
        return when {
            item !is SquireUniqueListItem -> false
            this::class != item::class -> false
            else -> getUniqueKey() == item.getUniqueKey()
        }
    }

    override fun isIdentical(item: SquireListItem): Boolean {
        return this == item
    }

}
