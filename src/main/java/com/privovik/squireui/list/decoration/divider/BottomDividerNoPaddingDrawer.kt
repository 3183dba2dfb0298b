/*
 * Draws a tinted line under each item across the view's full width with no inset. The bottom
 * offset reserves the line's height, and setDrawableBounds fills exactly that space downward from
 * view.bottom.
 */
package com.privovik.squireui.list.decoration.divider

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import com.privovik.squireui.list.decoration.Decoration

class BottomDividerNoPaddingDrawer(
  private val context: Context
) : DividerDecorationDrawer<BottomDividerNoPadding>(context) {

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State,
    decoration: Decoration
  ) {
    outRect.bottom += drawable.intrinsicHeight
  }

  override fun getDrawable(decoration: BottomDividerNoPadding): Drawable {
    val baseDrawable = drawable
    val result = (baseDrawable.constantState?.newDrawable())?.also {
      it.setTint(decoration.color.toColorInt(context))
    } ?: baseDrawable
    return result
  }

  override fun setDrawableBounds(view: View, drawable: Drawable) {

    // Left and right come straight from the view, so a view spanning 0 to 1080 gets a line
    // spanning all 1080 px.
    drawable.setBounds(
      view.left,
      view.bottom,
      view.right,
      view.bottom + drawable.intrinsicHeight
    )
  }

}
