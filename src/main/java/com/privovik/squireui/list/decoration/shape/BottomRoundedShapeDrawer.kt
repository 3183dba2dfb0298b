/*
 * Draws a shape whose bottom two corners are rounded while the top stays square. The drawable
 * rounds only its bottom corners. The outline provider gets the same effect for clipping by
 * starting its rounded rectangle radius pixels above the view.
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

class BottomRoundedShapeDrawer(
  private val context: Context
) : RoundedShapeDrawer<RoundedShape.Bottom>(context) {

  override fun createDrawable(decoration: Decoration): Drawable {
    decoration as RoundedShape.Bottom
    val radius = context.resources.getDimension(decoration.radius)

    val drawable = ShapeDrawable(ShapeModelBuilder(ShapeModel()).apply {
      setBottomLeftCornerSize(radius)
      setBottomRightCornerSize(radius)
    }.build())
    applyStyle(drawable, decoration)

    return drawable
  }

  override fun bindDrawable(view: View, drawable: Drawable) {
    // Bounds are in parent coordinates, and only the top edge is raised by halfStrokeWidth; the
    // bottom stays at the view's bottom.
    drawable.setBounds(view.left, view.top - halfStrokeWidth, view.right, view.bottom)
  }

  override fun createOutlineProvider(shape: RoundedShape): ViewOutlineProvider {
    shape as RoundedShape.Bottom
    val radius = context.resources.getDimension(shape.radius)
    return object : ViewOutlineProvider() {
      override fun getOutline(view: View, outline: Outline) {
        // Starting at -radius puts the rounded top corners outside the view, so clipping leaves
        // square top corners; e.g. radius 16px and height 100 give a rect from -16 to 100.
        outline.setRoundRect(
          0,
          -radius.roundToInt(),
          view.width,
          view.height,
          radius
        )
      }
    }
  }
}
