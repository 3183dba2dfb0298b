/*
 * Matches every DurationInputListItem regardless of the list or position, so these items are
 * routed to this delegate.
 */
package com.privovik.squireui.list.delegates.inputs

/**
 * Delegate predicate for [DurationInputListItem].
 */
internal class DurationInputListItemPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(
        item: Any,
        items: List<Any>,
        position: Int,
    ): Boolean {
        return item is DurationInputListItem
    }
}
