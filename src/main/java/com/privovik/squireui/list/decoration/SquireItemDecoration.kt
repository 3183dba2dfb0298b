/*
 * Applies per-item decorations in a RecyclerView backed by SquireListAdapter. For each child view
 * it resolves an adapter position and reads the matching item from the adapter's items. If that item
 * implements HasDecorations, every decoration goes to a DecorationDrawer chosen by the
 * decoration's class. getItemOffsets asks drawers for spacing and onDraw asks them to paint; both log
 * an error and stop when the adapter is of another type. Drawers are created lazily with the
 * supplied context and kept for this instance's lifetime.
 */
package com.privovik.squireui.list.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privovik.squireui.list.SquireListAdapter
import com.privovik.squireui.list.decoration.divider.BottomDivider
import com.privovik.squireui.list.decoration.divider.BottomDividerDrawer
import com.privovik.squireui.list.decoration.divider.BottomDividerNoPadding
import com.privovik.squireui.list.decoration.divider.BottomDividerNoPaddingDrawer
import com.privovik.squireui.list.decoration.divider.BottomDividerPaddingAware
import com.privovik.squireui.list.decoration.divider.BottomDividerPaddingAwareDrawer
import com.privovik.squireui.list.decoration.divider.TopDivider
import com.privovik.squireui.list.decoration.divider.TopDividerDrawer
import com.privovik.squireui.list.decoration.gap.BottomGap
import com.privovik.squireui.list.decoration.gap.BottomGapDrawer
import com.privovik.squireui.list.decoration.gap.LeftGap
import com.privovik.squireui.list.decoration.gap.LeftGapDrawer
import com.privovik.squireui.list.decoration.gap.RightGap
import com.privovik.squireui.list.decoration.gap.RightGapDrawer
import com.privovik.squireui.list.decoration.gap.TopGap
import com.privovik.squireui.list.decoration.gap.TopGapDrawer
import com.privovik.squireui.list.decoration.shape.AllRoundedShapeDrawer
import com.privovik.squireui.list.decoration.shape.BottomRoundedShapeDrawer
import com.privovik.squireui.list.decoration.shape.NoneRoundedShapeDrawer
import com.privovik.squireui.list.decoration.shape.RoundedShape
import com.privovik.squireui.list.decoration.shape.TopRoundedShapeDrawer
import com.privovik.common.logging.Logger as Logger3

class SquireItemDecoration(
    private val context: Context
) : RecyclerView.ItemDecoration() {

    /**
     * Keyed by the decoration's runtime class, not its value, so all RoundedShape.Top instances
     * share one drawer; per-value caching happens inside the drawers.
     */
    private val drawerCache = mutableMapOf<Class<*>, DecorationDrawer<*>>()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter
        // Skipping when it is wrong adapter with raw
        // logging.
        if (adapter !is SquireListAdapter) {
            Logger3.error("Adapter of list id=${parent.id} is not SquireListAdapter. Skip applying decoration")
            return
        }
        // Extracting data item & its decoration(s)
        val position = getAdapterPosition(view, parent)
        // A view with no resolvable position (-1) gets no offsets from any decoration.
        if (position == -1) {
            return
        }
        // The position indexes items directly; items that do not implement
        // HasDecorations get no offsets.
        if (adapter.items[position] is HasDecorations) {
            val decorated = adapter.items[position] as HasDecorations
            // Every drawer receives the same outRect in list order, so each one's changes build on
            // those made by earlier decorations.
            decorated.decorations.forEach { decoration ->
                // Applying instance decoration after type check
                getDrawer(decoration).getItemOffsets(outRect, view, parent, state, decoration)
            }
        }
    }

    /**
     * Paints decorations for each currently attached child rather than walking adapter positions,
     * so only views on screen are drawn.
     */
    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter
        // Skipping when it is wrong adapter with raw
        // logging.
        if (adapter !is SquireListAdapter) {
            Logger3.error("Adapter of list id=${parent.id} is not SquireListAdapter. Skip applying decoration")
            return
        }
        for (index in 0 until parent.childCount) {
            val view = parent.getChildAt(index)
            val position = getAdapterPosition(view, parent)
            // Children whose position resolves to -1 are skipped while the rest of the loop
            // continues.
            if (position != -1) {
                if (adapter.items[position] is HasDecorations) {
                    val decorated = adapter.items[position] as HasDecorations
                    // Drawing follows list order, so later decorations paint over earlier ones on
                    // the same canvas.
                    decorated.decorations.forEach { decoration ->
                        getDrawer(decoration).draw(canvas, view, parent, state, decoration)
                    }
                }
            }
        }
    }

    /**
     * Return [DecorationDrawer] suitable for given scope
     * of `decoration`.
     * Instances are cached for better performance.
     */
    fun getDrawer(decoration: Decoration): DecorationDrawer<*> {
        // Uses the runtime class, so a subtype gets its own cache entry even when a when branch
        // would also match it.
        val decorationClass = decoration::class.java
        return drawerCache.getOrPut(decorationClass) {
            // The first matching branch wins. Any other class, None included, maps to
            // NoneDecorationDrawer, and that result is cached too.
            when (decoration) {
                is RoundedShape.Top -> TopRoundedShapeDrawer(context)
                is RoundedShape.Bottom -> BottomRoundedShapeDrawer(context)
                is RoundedShape.None -> NoneRoundedShapeDrawer(context)
                is RoundedShape.All -> AllRoundedShapeDrawer(context)
                is BottomDivider -> BottomDividerDrawer(context)
                is BottomDividerPaddingAware -> BottomDividerPaddingAwareDrawer(context)
                is BottomDividerNoPadding -> BottomDividerNoPaddingDrawer(context)
                is TopDivider -> TopDividerDrawer(context)
                is BottomGap -> BottomGapDrawer(context)
                is TopGap -> TopGapDrawer(context)
                is LeftGap -> LeftGapDrawer(context)
                is RightGap -> RightGapDrawer(context)
                else -> NoneDecorationDrawer
            }
        }
    }

    companion object {

        /**
         * Adapter position can be not valid
         * in some circumstances
         * for our purposes.
         * Handling such cases is here
         */
        @JvmStatic
        fun getAdapterPosition(view: View, parent: RecyclerView): Int {
            // A result other than -1 is returned as is; only -1 triggers the fallback below.
            val directAdapterPosition = parent.getChildAdapterPosition(view)
            return if (directAdapterPosition == -1) {
                // The fallback is accepted only within 0 until itemCount. With 5 items, 3 is
                // returned, while 7 or -1 yields -1. A null adapter gives an empty range, so the
                // result is always -1.
                val indirectAdapterPosition = parent.getChildViewHolder(view).layoutPosition
                // Fall back to the holder's position while it is within the adapter's items
                if (indirectAdapterPosition in 0 until (parent.adapter?.itemCount ?: 0)) {
                    indirectAdapterPosition
                } else {
                    directAdapterPosition
                }
            } else {
                directAdapterPosition
            }
        }
    }

}
