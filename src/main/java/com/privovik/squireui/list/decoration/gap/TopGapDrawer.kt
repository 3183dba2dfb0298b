/*
 * Turns a TopGap into extra top offset for a RecyclerView item, resolving its dimension to pixels
 * through the context's resources.
 */
package com.privovik.squireui.list.decoration.gap

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.OffsetDecorationDrawer

/** Adds the gap's size to the item's top offset. */
class TopGapDrawer(private val context: Context) : OffsetDecorationDrawer<TopGap>() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        decoration: Decoration
    ) {
        // Only TopGap decorations may reach this drawer; any other type fails this cast.
        val gap = decoration as TopGap
        // Added, not assigned, so top offsets from other decorations on the same item stack with
        // this one.
        outRect.top += getOffset(gap) { context.resources.getDimensionPixelSize(gap.size) }
    }
}
