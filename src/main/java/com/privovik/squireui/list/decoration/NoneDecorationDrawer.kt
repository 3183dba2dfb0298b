/*
 * Drawer that neither paints nor reserves space; getDrawer returns it for None and for every
 * decoration class it does not recognise.
 */
package com.privovik.squireui.list.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

object NoneDecorationDrawer : DecorationDrawer<None> {

    override fun draw(
        canvas: Canvas,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        decoration: Decoration
    ) {
        // Do nothing
    }

    /**
     * outRect is left as earlier decorations set it.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        decoration: Decoration
    ) {
        // Do nothing
    }
}
