/*
 * Pairs the old and new list item as a diff payload.
 */
package com.privovik.squireui.list

data class ItemChange(val oldItem: SquireListItem,
                      val newItem: SquireListItem)
