/*
 * Contract for drawing and spacing one decoration type; SquireItemDecoration picks one
 * implementation per decoration class and calls both methods for each item view.
 */
package com.privovik.squireui.list.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Both methods receive the base Decoration rather than T, so implementations match or cast it
 * themselves.
 */
interface DecorationDrawer<T : Decoration> {

    /**
     * Draw decoration using canvas
     */
    fun draw(
        canvas: Canvas,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        decoration: Decoration
    )

    /**
     * Return extra Rect offsets needed
     */
    fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        decoration: Decoration
    )
}
