/*
 * Delegate predicate that accepts only CardInputListItem items and ignores payloads and position.
 */
package com.privovik.squireui.list.delegates.inputs

class CardInputIsItemPredicate : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, payloads: List<Any?>, index: Int): Boolean {
        return item is CardInputListItem
    }
}
