/*
 * Builds the drawable and outline for a shape with all four corners rounded by one radius.
 * createDrawable resolves the radius resource to pixels, builds the shape and lets the base
 * class's applyStyle set fill or stroke. bindDrawable sizes the drawable to the view, and the
 * outline provider clips the view to the same rounded rectangle.
 */
package com.privovik.squireui.list.decoration.shape

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewOutlineProvider

import com.privovik.squireui.list.decoration.Decoration

import com.google.android.material.shape.MaterialShapeDrawable as ShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel as ShapeModel
import com.google.android.material.shape.ShapeAppearanceModel.Builder as ShapeModelBuilder

class AllRoundedShapeDrawer(
  private val context: Context
) : RoundedShapeDrawer<RoundedShape.All>(context) {

  override fun createDrawable(decoration: Decoration): Drawable {
    // Throws ClassCastException for any other decoration, and smart-casts so radius can be read.
    decoration as RoundedShape.All
    val radius = context.resources.getDimension(decoration.radius)

    val drawable = ShapeDrawable(ShapeModelBuilder(ShapeModel()).apply {
      setAllCornerSizes(radius)
    }.build())
    applyStyle(drawable, decoration)

    return drawable
  }

  override fun bindDrawable(view: View, drawable: Drawable) {
    drawable.setBounds(view.left, view.top, view.right, view.bottom)
  }

  override fun createOutlineProvider(shape: RoundedShape): ViewOutlineProvider {
    shape as RoundedShape.All
    val radius = context.resources.getDimension(shape.radius)
    return object : ViewOutlineProvider() {
      override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
      }
    }
  }
}
