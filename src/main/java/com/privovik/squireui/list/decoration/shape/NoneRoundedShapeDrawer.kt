/*
 * Draws a plain rectangular decoration with no rounded corners, styled by the base class's
 * applyStyle, and clips the view to its own rectangle.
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

class NoneRoundedShapeDrawer(
  context: Context
) : RoundedShapeDrawer<RoundedShape.None>(context) {

  override fun createDrawable(decoration: Decoration): Drawable {
    decoration as RoundedShape.None
    return ShapeDrawable(ShapeModel()).apply {
      applyStyle(this, decoration)
    }
  }

  override fun bindDrawable(view: View, drawable: Drawable) {
    // Both the top and bottom edges are pushed out by halfStrokeWidth, where the top- and
    // bottom-rounded drawers shift only one edge.
    drawable.setBounds(view.left, view.top - halfStrokeWidth, view.right, view.bottom + halfStrokeWidth)
  }

  override fun createOutlineProvider(shape: RoundedShape): ViewOutlineProvider {
    shape as RoundedShape.None
    return object : ViewOutlineProvider() {
      override fun getOutline(view: View, outline: Outline) {
        outline.setRect(0, 0, view.width, view.height)
      }
    }
  }
}
