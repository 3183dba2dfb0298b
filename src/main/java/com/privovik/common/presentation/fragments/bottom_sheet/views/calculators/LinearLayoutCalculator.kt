/*
 * Computes a LinearLayout's wrap-content height as the sum of its children's heights plus its
 * vertical padding. Children are measured in ascending weight order, and each is bounded by the
 * height still left. If any child has no calculator, or its height cannot be computed, the whole
 * result is null.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.views.calculators

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import kotlin.math.max

/**
 * Returns a pixel height for a [LinearLayout] by creating nested calculators for each one of its
 * children.
 */
class LinearLayoutCalculator(
    private val view: LinearLayout,
    private val createNestedCalculator: (child: View) -> WrapContentHeightCalculator?,
) : WrapContentHeightCalculator() {

    override fun calculateHeight(
        widthMeasureSpec: Int,
        maxHeight: Int,
        forceLayout: Boolean,
    ): Int? {
        val verticalPadding = view.run { paddingTop + paddingBottom }
        // Every child gets the same flag, which is true if the caller forces layout or this group
        // has a layout pending.
        val earlyExitForceLayout = forceLayout || isLayoutPending(view)

        // Sorting is stable, so zero-weight children keep their order and are measured first, and
        // weighted children get what remains; the cast requires LinearLayout.LayoutParams.
        return view.children
            .sortedBy { (it.layoutParams as LinearLayout.LayoutParams).weight }
            .fold(0) { totalHeight, child ->
                val childMaxHeight = max(0, maxHeight - verticalPadding - totalHeight)
                // This is a non-local return, so calculateHeight itself returns null.
                val calculator = createNestedCalculator(child) ?: return null
                // With maxHeight 500, padding 20 and a first child of 300, the second child's
                // bound is 180.
                val childHeight = calculator.calculateHeight(
                    widthMeasureSpec = widthMeasureSpec,
                    maxHeight = childMaxHeight,
                    forceLayout = earlyExitForceLayout,
                ) ?: return null
                totalHeight + childHeight
            } + verticalPadding
    }
}
