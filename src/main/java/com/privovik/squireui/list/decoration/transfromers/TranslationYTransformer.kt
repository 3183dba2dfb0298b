/*
 * Moves the drawable's bounds by the view's vertical translation, so a decoration follows its item
 * while it animates.
 */
package com.privovik.squireui.list.decoration.transfromers

import android.graphics.drawable.Drawable
import android.view.View
import kotlin.math.roundToInt

class TranslationYTransformer : ViewAwareDrawableTransformer {

    override fun transform(view: View, drawable: Drawable) {
        val dy = view.translationY.roundToInt()
        if (dy == 0) return
        val bounds = drawable.bounds
        drawable.setBounds(bounds.left, bounds.top + dy, bounds.right, bounds.bottom + dy)
    }
}
