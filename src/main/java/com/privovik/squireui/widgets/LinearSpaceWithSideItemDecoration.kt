/*
 * Puts sideSpace before the first item and after the last, and space after every other item. It
 * uses top and bottom for vertical LinearLayoutManager lists and left and right otherwise. A value
 * of zero or less, including the default -1, turns its part off. For example, a vertical list with
 * space 8, sideSpace 16 and three items gets tops 16, 0, 0 and bottoms 8, 8, 16.
 */
package com.privovik.squireui.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearSpaceWithSideItemDecoration(
    private val space: Int = -1,
    private val sideSpace: Int = -1,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (sideSpace > 0) {
            // A single item is both first and last, so it gets sideSpace on both ends and no
            // space.
            if (parent.getChildAdapterPosition(view) == 0) {
                when (getOrientation(parent)) {
                    LinearLayoutManager.VERTICAL -> outRect.top = sideSpace
                    else -> outRect.left = sideSpace
                }
            }
        }

        if (sideSpace > 0) {
            // With no adapter the left side is null and never equals the position, so no trailing
            // sideSpace is set.
            if (parent.adapter?.itemCount?.minus(1) == parent.getChildAdapterPosition(view)) {
                when (getOrientation(parent)) {
                    LinearLayoutManager.VERTICAL -> outRect.bottom = sideSpace
                    else -> outRect.right = sideSpace
                }
            }
        }

        // With no adapter the comparison below is always true, so every item gets space.
        if (space > 0) {
            // Every item except the last gets space, and only on the trailing edge. The last item's edge is
            // covered by sideSpace.
            if (parent.adapter?.itemCount?.minus(1) != parent.getChildAdapterPosition(view)
            ) {
                when (getOrientation(parent)) {
                    LinearLayoutManager.VERTICAL -> outRect.bottom = space
                    else -> outRect.right = space
                }
            }
        }
    }

    /**
     * This runs only when an offset is about to be set, so a non-linear layout manager throws only
     * if some spacing is enabled.
     */
    private fun getOrientation(parent: RecyclerView): Int {
        val layoutManager = parent.layoutManager

        if (layoutManager !is LinearLayoutManager) {
            throw IllegalStateException("SpaceItemDecoration can only be used with a LinearLayoutManager.")
        }

        return layoutManager.orientation
    }
}
