/*
 * Draws a tinted line under each decorated list item, inset by the same amount on both sides.
 * getItemOffsets reserves the line's height below the view, and setDrawableBounds places the line
 * in that space, starting at view.bottom.
 */
package com.privovik.squireui.list.decoration.divider

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import com.privovik.squireui.list.decoration.Decoration

import com.privovik.SquireGreatestBrothersBarbershop.R

class BottomDividerDrawer(
    private val context: Context
) : DividerDecorationDrawer<BottomDivider>(context) {

    /**
     * Pixel inset read once from grid_2; for example, a view spanning 0 to 1080 with a 32 px inset
     * gets a line from 32 to 1048.
     */
    private val inset: Int = context.resources.getDimensionPixelSize(R.dimen.grid_2)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        decoration: Decoration
    ) {
        outRect.bottom += drawable.intrinsicHeight
    }

    override fun getDrawable(decoration: BottomDivider): Drawable {
        val baseDrawable = drawable
        // A new instance is built from the base drawable's constant state and tinted; if the base
        // has no constant state, the untinted base is returned.
        val result = (baseDrawable.constantState?.newDrawable())?.also {
            it.setTint(decoration.color.toColorInt(context))
        } ?: baseDrawable
        return result
    }

    override fun setDrawableBounds(view: View, drawable: Drawable) {

        drawable.setBounds(
            view.left + inset,
            view.bottom,
            view.right - inset,
            view.bottom + drawable.intrinsicHeight
        )
    }
}
