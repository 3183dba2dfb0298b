/*
 * Base for drawers that only reserve space: draw is final and empty, and subclasses compute
 * offsets through the getOffset cache.
 */
package com.privovik.squireui.list.decoration

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class OffsetDecorationDrawer<T : Decoration> : DecorationDrawer<T> {

    private val offsetCache = mutableMapOf<Decoration, Any>()

    /**
     * Returns the offset cached for `decoration`,
     * computing it with `provider` on first use
     */
    fun getOffset(decoration: Decoration, provider: () -> Any): Int {
        // provider runs once per equal decoration; the result is cast to Number and truncated, so
        // 12.7f yields 12.
        return (offsetCache.getOrPut(decoration) { provider.invoke() } as Number).toInt()
    }

    /**
     * Offset drawers draw nothing
     */
    final override fun draw(
        canvas: Canvas,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        decoration: Decoration
    ) {
        // Do nothing
    }

}
