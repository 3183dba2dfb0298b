/*
 * Draws a shape whose top two corners are rounded while the bottom stays square, mirroring the
 * bottom-rounded drawer.
 */
package com.privovik.squireui.list.decoration.shape

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewOutlineProvider

import com.privovik.squireui.list.decoration.Decoration

import kotlin.math.roundToInt

import com.google.android.material.shape.MaterialShapeDrawable as ShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel as ShapeModel
import com.google.android.material.shape.ShapeAppearanceModel.Builder as ShapeModelBuilder

class TopRoundedShapeDrawer(
  private val context: Context
) : RoundedShapeDrawer<RoundedShape.Top>(context) {

  override fun createDrawable(decoration: Decoration): Drawable {
    decoration as RoundedShape.Top
    val radius = context.resources.getDimension(decoration.radius)

    val drawable = ShapeDrawable(ShapeModelBuilder(ShapeModel()).apply {
      setTopLeftCornerSize(radius)
      setTopRightCornerSize(radius)
    }.build())
    applyStyle(drawable, decoration)

    return drawable
  }

  override fun bindDrawable(view: View, drawable: Drawable) {
    // Only the bottom edge is pushed down by halfStrokeWidth; the top stays at the view's top.
    drawable.setBounds(view.left, view.top, view.right, view.bottom + halfStrokeWidth)
  }

  override fun createOutlineProvider(shape: RoundedShape): ViewOutlineProvider {
    shape as RoundedShape.Top
    val radius = context.resources.getDimension(shape.radius)
    return object : ViewOutlineProvider() {
      override fun getOutline(view: View, outline: Outline) {
        // Extending the rect radius pixels below the view pushes the rounded bottom corners
        // outside it, so clipping keeps square bottom corners; e.g. radius 16px and height 100
        // give a rect from 0 to 116.
        outline.setRoundRect(0, 0, view.width, view.height + radius.roundToInt(), radius)
      }
    }
  }
}
