/*
 * A step that adjusts a decoration's drawable to the state of the item view it is drawn for,
 * after the drawer has bound the drawable to that view.
 */
package com.privovik.squireui.list.decoration.transfromers

import android.graphics.drawable.Drawable
import android.view.View

interface ViewAwareDrawableTransformer {

    fun transform(view: View, drawable: Drawable)
}
