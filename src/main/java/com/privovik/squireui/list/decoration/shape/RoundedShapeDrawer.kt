/*
 * Shared base for drawers of RoundedShape decorations. Subclasses supply the drawable, its bounds
 * and the outline provider. This class holds the 1dp stroke width and styles drawables through
 * applyStyle. In draw it installs a cached outline provider on each item view and turns on
 * clipping, so the view matches the decoration's shape. Every call returns the same alpha and
 * Y-translation transformers.
 */
package com.privovik.squireui.list.decoration.shape

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

import androidx.recyclerview.widget.RecyclerView

import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.DrawableDecorationDrawer
import com.privovik.squireui.list.decoration.transfromers.AlphaTransformer
import com.privovik.squireui.list.decoration.transfromers.TranslationYTransformer
import com.privovik.squireui.list.decoration.transfromers.ViewAwareDrawableTransformer
import com.privovik.squireui.utils.dpToPx

import kotlin.math.roundToInt

import com.google.android.material.shape.MaterialShapeDrawable as ShapeDrawable

abstract class RoundedShapeDrawer<T: RoundedShape>(private val context: Context)
  : DrawableDecorationDrawer<T>(){
  val strokeWidth: Float = dpToPx(1f, context.resources)
  /**
   * Half the stroke width rounded to whole pixels, which subclasses use to extend drawable bounds;
   * e.g. a 3f stroke gives 2, since 1.5 rounds up.
   */
  val halfStrokeWidth: Int = (strokeWidth / 2).roundToInt()

  /**
   * Keyed by the decoration value, so equal shapes share one provider and it is built only once.
   */
  private val outlineProviders = mutableMapOf<RoundedShape, ViewOutlineProvider>()

  override val transformers: List<ViewAwareDrawableTransformer> = listOf(
    AlphaTransformer(),
    TranslationYTransformer()
  )

  override fun draw(
    canvas: Canvas,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State,
    decoration: Decoration
  ) {
    decoration as RoundedShape
    super.draw(canvas, view, parent, state, decoration)

    var provider = outlineProviders[decoration]
    if (provider == null) {
      provider = createOutlineProvider(decoration)
      outlineProviders[decoration] = provider
    }
    // Assigning only when the provider differs avoids resetting the outline on every draw pass;
    // clipToOutline then cuts the view's content to the provider's shape.
    if (view.outlineProvider != provider) {
      view.outlineProvider = provider
      if (!view.clipToOutline) {
        view.clipToOutline = true
      }
    }
  }

  override fun getItemOffsets(
    rect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State,
    decoration: Decoration
  ) {
    decoration as RoundedShape
  }

  protected abstract fun createOutlineProvider(shape: RoundedShape): ViewOutlineProvider

  protected fun applyStyle(drawable: ShapeDrawable, shape: RoundedShape) {
    val colorFill = shape.color.toColorInt(context)

    // STROKE gives a transparent interior with a colored outline; FILL gives a solid color with an
    // invisible, zero-width outline.
    if (shape.style == RoundedShape.Style.STROKE) {
      drawable.setFillColor(ColorStateList.valueOf(Color.TRANSPARENT))
      drawable.setStrokeColor(ColorStateList.valueOf(colorFill))
    } else {
      drawable.setFillColor(ColorStateList.valueOf(colorFill))
      drawable.setStrokeColor(ColorStateList.valueOf(Color.TRANSPARENT))
    }

    drawable.setStrokeWidth(if (shape.style == RoundedShape.Style.STROKE) strokeWidth else 0f)
  }
}
