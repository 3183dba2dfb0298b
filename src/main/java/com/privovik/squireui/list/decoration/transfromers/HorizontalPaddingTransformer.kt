/*
 * Narrows the drawable's bounds by the view's left and right padding, so a divider lines up with
 * the item's content.
 */
package com.privovik.squireui.list.decoration.transfromers

import android.graphics.drawable.Drawable
import android.view.View

class HorizontalPaddingTransformer : ViewAwareDrawableTransformer {

    override fun transform(view: View, drawable: Drawable) {
        val bounds = drawable.bounds
        drawable.setBounds(bounds.left + view.paddingLeft, bounds.top, bounds.right - view.paddingRight, bounds.bottom)
    }
}
