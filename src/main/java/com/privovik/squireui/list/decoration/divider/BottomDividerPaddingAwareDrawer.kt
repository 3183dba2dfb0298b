/*
 * Draws a tinted line under each item whose bounds span the view's width before transformers run.
 * It keeps the inherited alpha and Y-translation transformers and appends
 * HorizontalPaddingTransformer. Offsets and bounds are the same as in the no-padding drawer.
 */
package com.privovik.squireui.list.decoration.divider

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import com.privovik.squireui.list.decoration.Decoration

import com.privovik.squireui.list.decoration.transfromers.HorizontalPaddingTransformer
import com.privovik.squireui.list.decoration.transfromers.ViewAwareDrawableTransformer

class BottomDividerPaddingAwareDrawer(
  private val context: Context
) : DividerDecorationDrawer<BottomDividerPaddingAware>(context) {

  /**
   * The base property is already set when this runs, so the resulting order is alpha, translation,
   * then horizontal padding.
   */
  override val transformers: List<ViewAwareDrawableTransformer> =
    super.transformers + HorizontalPaddingTransformer()

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State,
    decoration: Decoration
  ) {
    outRect.bottom += drawable.intrinsicHeight
  }

  override fun getDrawable(decoration: BottomDividerPaddingAware): Drawable {
    val baseDrawable = drawable
    val result = (baseDrawable.constantState?.newDrawable())?.also {
      it.setTint(decoration.color.toColorInt(context))
    } ?: baseDrawable
    return result
  }

  override fun setDrawableBounds(view: View, drawable: Drawable) {

    // For a view from 0 to 1080 with bottom 400 and an intrinsic height of 2, the bounds are (0,
    // 400, 1080, 402).
    drawable.setBounds(
      view.left,
      view.bottom,
      view.right,
      view.bottom + drawable.intrinsicHeight
    )
  }

}
