/*
 * Draws a tinted, inset line above each decorated item. The top offset reserves the line's height
 * above the view, and setDrawableBounds places the line in that gap. Both steps rely on the same
 * intrinsicHeight of the base drawable, so the line exactly fills the reserved space.
 */
package com.privovik.squireui.list.decoration.divider

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import com.privovik.squireui.list.decoration.Decoration

import com.privovik.SquireGreatestBrothersBarbershop.R

class TopDividerDrawer(
    private val context: Context
) : DividerDecorationDrawer<TopDivider>(context) {

    /**
     * Pixel inset per side, read once at construction.
     */
    private val inset: Int = context.resources.getDimensionPixelSize(R.dimen.grid_2)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        decoration: Decoration
    ) {
        // Growing top rather than bottom pushes the item down, which opens the gap the line is
        // drawn into.
        outRect.top += drawable.intrinsicHeight
    }

    override fun getDrawable(decoration: TopDivider): Drawable {
        val baseDrawable = drawable
        val result = (baseDrawable.constantState?.newDrawable())?.also {
            it.setTint(decoration.color.toColorInt(context))
        } ?: baseDrawable
        return result
    }

    /**
     * For example, with view.top 200, intrinsic height 2, inset 32 and a view from 0 to 1080, the
     * bounds are (32, 198, 1048, 200).
     */
    override fun setDrawableBounds(view: View, drawable: Drawable) {

        // The inset matches BottomDividerDrawer (grid_2 on each side), and the line is drawn from
        // the view's top edge upward, into the space reserved above the item.
        drawable.setBounds(
            view.left + inset,
            view.top - drawable.intrinsicHeight,
            view.right - inset,
            view.top
        )
    }
}
