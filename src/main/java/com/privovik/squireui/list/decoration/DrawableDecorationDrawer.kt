/*
 * Draws a decoration by creating one Drawable per distinct decoration value and caching it. For
 * each view it binds that Drawable, runs the optional transformers and paints it onto the canvas.
 * Subclasses still have to supply offsets, because getItemOffsets is not implemented here.
 */
package com.privovik.squireui.list.decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privovik.squireui.list.decoration.transfromers.ViewAwareDrawableTransformer

abstract class DrawableDecorationDrawer<T : Decoration> : DecorationDrawer<T> {

    /**
     * Keyed by decoration equality, so equal data-class decorations share one Drawable across all
     * views.
     */
    private val drawableCache = mutableMapOf<Decoration, Drawable>()

    val defaultTransformers: List<ViewAwareDrawableTransformer> = emptyList()

    /**
     * Override to add transformers; the default empty list makes the transform loop do nothing.
     */
    open val transformers: List<ViewAwareDrawableTransformer> get() = defaultTransformers

    override fun draw(
        canvas: Canvas,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        decoration: Decoration
    ) {
        val drawable = drawableCache.getOrPut(decoration) { createDrawable(decoration) }
        // Binding comes before transforming and drawing because the cached Drawable is shared and
        // still holds the previous view's state.
        bindDrawable(view, drawable)
        // Optional transformation
        transformers.forEach {
            it.transform(view, drawable)
        }
        drawable.draw(canvas)
    }

    /**
     * Return Drawable instance.
     * Decoration argument is base class received from
     * [DecorationDrawer.draw] or [DecorationDrawer.getItemOffsets].
     * Can be treated as class instance or type in `when`
     * for extracting appropriate Drawable
     */
    abstract fun createDrawable(decoration: Decoration): Drawable

    /**
     * Bind view's position or other attributes to drawable
     */
    abstract fun bindDrawable(view: View, drawable: Drawable)

}
