package com.privovik.squireui.list.decoration.divider

import android.content.Context
import android.graphics.drawable.Drawable

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.DrawableDecorationDrawer
import com.privovik.squireui.list.decoration.transfromers.AlphaTransformer
import com.privovik.squireui.list.decoration.transfromers.TranslationYTransformer
import com.privovik.squireui.list.decoration.transfromers.ViewAwareDrawableTransformer

import y2.c_2

abstract class DividerDecorationDrawer<T : Decoration>(
  context: Context
) : DrawableDecorationDrawer<T>() {

  /**
   * Every divider follows its view's alpha and vertical translation, so it stays in step with item
   * animations.
   */
  override val transformers: List<ViewAwareDrawableTransformer> = listOf(
    AlphaTransformer(),
    TranslationYTransformer()
  )

  /**
   * Loaded once per drawer. The non-null assertion throws during construction if list_divider
   * cannot be loaded.
   */
  protected val drawable: Drawable = c_2.b(context, R.drawable.list_divider)!!

}
