/*
 * Spaces the items of a LinearLayoutManager list, using top and bottom for vertical lists and left
 * and right otherwise. Each item after the first gets a leading space, and each item before the
 * last gets a trailing one. The two flags extend this to the outer edges of the first and last
 * items. Any other layout manager throws IllegalStateException.
 */
package com.privovik.squireui.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearSpaceItemDecoration @JvmOverloads constructor(
    private val space: Int,
    private val addSpaceAboveFirstItem: Boolean = false,
    private val addSpaceBelowLastItem: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect, so a space of zero or less leaves the item with no
        // offsets.
        super.getItemOffsets(outRect, view, parent, state)
        if (space <= 0) return

        var itemPosition = parent.getChildLayoutPosition(view)

        // This reads as (flag and position below 1) or position at least 1, so only the first
        // item's leading space depends on addSpaceAboveFirstItem.
        if (addSpaceAboveFirstItem && itemPosition < 1 || itemPosition >= 1) {
            val layoutManager = parent.layoutManager

            if (layoutManager !is LinearLayoutManager) {
                throw IllegalStateException("SpaceItemDecoration can only be used with a LinearLayoutManager.")
            }
            when (layoutManager.orientation) {
                LinearLayoutManager.VERTICAL -> outRect.top = space
                else -> outRect.left = space
            }
        }

        // Skips the trailing space at the last layout position unless the flag is set and the view
        // is the last adapter item. In a vertical list with space 8, three items and no flags,
        // tops are 0, 8, 8 and bottoms 8, 8, 0, so neighbors sit 16 apart.
        if (!addSpaceBelowLastItem || parent.getChildAdapterPosition(view) != (parent.adapter?.itemCount ?: 0) - 1) {
            itemPosition = parent.getChildLayoutPosition(view)
            if (itemPosition >= (parent.adapter?.itemCount ?: 0) - 1) {
                return
            }
        }

        val layoutManager = parent.layoutManager

        if (layoutManager !is LinearLayoutManager) {
            throw IllegalStateException("SpaceItemDecoration can only be used with a LinearLayoutManager.")
        }
        when (layoutManager.orientation) {
            LinearLayoutManager.VERTICAL -> outRect.bottom = space
            else -> outRect.right = space
        }
    }
}
