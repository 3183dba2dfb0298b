/*
 * Draws a divider drawable, taken from the theme's listDivider attribute, between the children of
 * a RecyclerView laid out vertically or horizontally, and can leave out dividers next to chosen
 * item view types. getItemOffsets reserves room after each child equal to the divider's intrinsic
 * height or width, and g paints into that room. When either the parent or this decorator asks for
 * it, g clips the painting to the parent's padding. With no divider in the theme, both methods do
 * nothing, so items get no extra space.
 */
package com.privovik.squireui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * skipDividerFor holds item view types: a divider is left out when the item, or in vertical mode
 * the item after it, has one of these types. paddingLeft and paddingRight inset only vertical
 * dividers.
 */
class SmartDividerItemDecorator @JvmOverloads constructor(
    context: Context,
    private val skipDividerFor: Set<Int> = emptySet(),
    private var orientation: Int = LinearLayout.VERTICAL,
    private val showAfterLastItem: Boolean = false,
    private val showBeforeFirstItem: Boolean = false,
    private val clipToPadding: Boolean = true,
    private val paddingLeft: Int = 0,
    private val paddingRight: Int = 0,
) : RecyclerView.ItemDecoration() {

    /**
     * Read once from the theme; null turns off both the spacing and the drawing.
     */
    val divider: Drawable?
    private val dividerBounds = Rect()

    init {
        // ATTRS holds the single listDivider attribute, so index 0 is that attribute, and the
        // TypedArray is recycled right after the read.
        val a = context.obtainStyledAttributes(ATTRS)
        divider = a.getDrawable(0)
        if (divider == null) {
            Log.w(
                TAG,
                "@android:attr/listDivider was not set in the theme used for this "
                        + "DividerItemDecoration. Please set that attribute all call setDrawable()",
            )
        }
        a.recycle()
        // Any orientation other than HORIZONTAL or VERTICAL makes construction fail with
        // IllegalArgumentException.
        if (orientation != LinearLayout.HORIZONTAL && orientation != LinearLayout.VERTICAL) {
            throw IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL")
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == LinearLayout.VERTICAL) {
            // Every child, the last one included, gets room for one divider below it or to its
            // right, and never above or to the left.
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider.intrinsicWidth, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager or a divider there is nothing to draw.
        if (parent.layoutManager == null || divider == null) {
            return
        }
        if (orientation == LinearLayout.VERTICAL) {
            c.save()
            val left: Int
            val right: Int
            // Clipping applies when either the parent clips to padding or this decorator's
            // clipToPadding is true; otherwise dividers span the full width of the parent.
            if (parent.clipToPadding || clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                c.clipRect(
                    left,
                    0,
                    right,
                    parent.height,
                )
            } else {
                left = 0
                right = parent.width
            }
            val childCount = parent.childCount
            // Unless a divider goes after the last item or before the first, the last child is
            // left out of the loop. Example: 5 children with both flags false gives indices 0 to
            // 3.
            val lastChildIndex =
                childCount - (if (showAfterLastItem || showBeforeFirstItem) 0 else 1)

            (0 until lastChildIndex).forEach { i ->
                val child = parent.getChildAt(i)
                // Children that give NO_POSITION get null keys, which a Set<Int> never contains,
                // so such children are never skipped.
                val position = parent.getChildAdapterPosition(child).takeIf { it != RecyclerView.NO_POSITION }
                // The next item exists only while this one is not the adapter's last item
                val nextItemPosition =
                    position?.takeIf { it < (parent.adapter?.itemCount ?: 0) - 1 }?.plus(1)
                val key = position?.let {
                    parent.adapter?.getItemViewType(it)
                }
                val nextKey = nextItemPosition?.let {
                    parent.adapter?.getItemViewType(it)
                }

                // A divider is skipped when either side of the gap has a listed view type.
                // Example: with skipDividerFor = {2}, neither the divider between a type-1 item
                // and a type-2 item nor the one below the type-2 item is drawn.
                if (skipDividerFor.contains(key) || skipDividerFor.contains(nextKey)) {
                    return@forEach
                }
                // dividerBounds is one Rect reused for every child; its top and bottom are read
                // only after this call with the current child.
                parent.getDecoratedBoundsWithMargins(child, dividerBounds)
                // The extra divider goes at the top of index 0, which is the first attached child
                // and not necessarily adapter position 0.
                if (showBeforeFirstItem && i == 0) {
                    val top = dividerBounds.top + child.translationY.roundToInt()
                    val bottom = top + divider.intrinsicHeight
                    divider.drawDivider(
                        canvas = c,
                        view = child,
                        left = left + paddingLeft,
                        top = top,
                        right = right - paddingRight,
                        bottom = bottom,
                    )
                }
                // The last child gets a bottom divider only when showAfterLastItem is set. Adding
                // the translation keeps each divider with its child while the child is moved.
                if (i < childCount - 1 || showAfterLastItem) {
                    val bottom = dividerBounds.bottom + child.translationY.roundToInt()
                    val top = bottom - divider.intrinsicHeight
                    divider.drawDivider(
                        canvas = c,
                        view = child,
                        left = left + paddingLeft,
                        top = top,
                        right = right - paddingRight,
                        bottom = bottom,
                    )
                }
            }
            // Restoring undoes the clipRect, so later drawing on this canvas is not clipped.
            c.restore()
        } else {
            c.save()
            val top: Int
            val bottom: Int
            // In horizontal mode the clip always uses the parent's left and right padding, and
            // each divider runs from top to bottom of either the padded or the full height.
            if (parent.clipToPadding || clipToPadding) {
                top = parent.paddingTop
                bottom = parent.height - parent.paddingBottom
                c.clipRect(
                    parent.paddingLeft,
                    top,
                    parent.width - parent.paddingRight,
                    bottom,
                )
            } else {
                top = 0
                bottom = parent.height
            }
            val childCount = parent.childCount
            (0 until childCount).forEach { i ->
                val child = parent.getChildAt(i)
                // Only the item's own view type is checked here, not the next item's.
                val position = parent.getChildAdapterPosition(child)
                val key = parent.adapter?.getItemViewType(position)
                if (skipDividerFor.contains(key)) {
                    return@forEach
                }
                if (!showAfterLastItem && position == (parent.adapter?.itemCount ?: 0) - 1) {
                    return@forEach
                }
                parent.layoutManager!!
                parent.getDecoratedBoundsWithMargins(child, dividerBounds)
                // The divider's right edge follows the child's right bound plus its horizontal
                // translation, and the divider extends left by its intrinsic width.
                val right = dividerBounds.right + child.translationX.roundToInt()
                val left = right - divider.intrinsicWidth
                divider.drawDivider(
                    canvas = c,
                    view = child,
                    left = left,
                    top = top,
                    right = right,
                    bottom = bottom,
                )
            }
            c.restore()
        }
    }

    companion object {
        private val TAG = SmartDividerItemDecorator::class.java.toString()
        private val ATTRS = intArrayOf(android.R.attr.listDivider)

        /**
         * Copies the view's alpha, scaled from 0 to 1 up to 0 to 255 (0.5 gives 127), so a fading
         * child fades its divider too.
         */
        private fun Drawable.drawDivider(
            canvas: Canvas,
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
        ) {
            setBounds(left, top, right, bottom)
            alpha = (view.alpha * 255).toInt()
            draw(canvas)
        }
    }
}
