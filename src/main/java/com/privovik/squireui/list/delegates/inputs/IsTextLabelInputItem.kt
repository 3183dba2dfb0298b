/*
 * Matches items by type only; the list and index arguments are ignored.
 */
package com.privovik.squireui.list.delegates.inputs

class IsTextLabelInputItem : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, index: Int): Boolean {
        return item is TextLabelInputListItem
    }
}
