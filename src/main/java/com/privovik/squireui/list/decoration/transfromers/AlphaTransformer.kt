/*
 * Gives the drawable the view's alpha, so a decoration fades with its item.
 */
package com.privovik.squireui.list.decoration.transfromers

import android.graphics.drawable.Drawable
import android.view.View
import kotlin.math.roundToInt

class AlphaTransformer : ViewAwareDrawableTransformer {

    override fun transform(view: View, drawable: Drawable) {
        drawable.alpha = (view.alpha * 255).roundToInt()
    }
}
