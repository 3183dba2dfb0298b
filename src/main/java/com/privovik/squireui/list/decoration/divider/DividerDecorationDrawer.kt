/*
 * Base class for the divider drawers. It loads the list_divider drawable once per instance and
 * turns the generic DrawableDecorationDrawer hooks into typed ones: createDrawable casts to T and
 * calls getDrawable, and bindDrawable forwards to setDrawableBounds. Subclasses supply offsets,
 * tinting and placement.
 */
package com.privovik.squireui.list.decoration.divider

import android.content.Context
import android.graphics.drawable.Drawable

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.DrawableDecorationDrawer
import com.privovik.squireui.list.decoration.transfromers.AlphaTransformer
import com.privovik.squireui.list.decoration.transfromers.TranslationYTransformer
import com.privovik.squireui.list.decoration.transfromers.ViewAwareDrawableTransformer

import android.view.View
import androidx.core.content.ContextCompat

abstract class DividerDecorationDrawer<T : Decoration>(
  context: Context
) : DrawableDecorationDrawer<T>() {

  /**
   * Default transformers for every divider; subclasses may extend this list, as the padding-aware
   * drawer does.
   */
  override val transformers: List<ViewAwareDrawableTransformer> = listOf(
    AlphaTransformer(),
    TranslationYTransformer()
  )

  /**
   * The !! makes construction throw if the resource cannot be loaded. Subclasses read its
   * intrinsicHeight for offsets and build tinted copies from it.
   */
  protected val drawable: Drawable = ContextCompat.getDrawable(context, R.drawable.list_divider)!!

  /** The drawable for one decoration value (cached by the base drawer). */
  abstract fun getDrawable(decoration: T): Drawable

  /** Places the drawable for the given item view. */
  abstract fun setDrawableBounds(view: View, drawable: Drawable)

  /**
   * T is erased, so this cast checks nothing. Callers must pass only T decorations, or a
   * ClassCastException is thrown on entering the subclass's typed getDrawable.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createDrawable(decoration: Decoration): Drawable = getDrawable(decoration as T)

  override fun bindDrawable(view: View, drawable: Drawable) = setDrawableBounds(view, drawable)
}
