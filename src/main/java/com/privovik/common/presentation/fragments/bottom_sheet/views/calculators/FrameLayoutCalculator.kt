package com.privovik.common.presentation.fragments.bottom_sheet.views.calculators

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import kotlin.math.max

/**
 * Returns a pixel height for a [FrameLayout] by creating nested calculators for each one of its
 * children.
 */
class FrameLayoutCalculator(
    private val view: FrameLayout,
    private val createNestedCalculator: (child: View) -> WrapContentHeightCalculator?,
) : WrapContentHeightCalculator() {

    override fun calculateHeight(
        widthMeasureSpec: Int,
        maxHeight: Int,
        forceLayout: Boolean,
    ): Int? {
        // The padding is reserved first so children are bounded by the space inside it. For
        // example, maxHeight 500 with 16 + 16 padding leaves 468 for each child.
        val verticalPadding = view.run { paddingTop + paddingBottom }

        val maxChildHeight = max(0, maxHeight - verticalPadding)
        var maxMeasuredHeight: Int? = null

        // Any child without a calculator or without a height makes the whole frame unknown and
        // returns null.
        view.children.forEach { child ->
            val childCalculator = createNestedCalculator(child) ?: return null
            // Get the maximum height of all children, each one measured with the above
            // widthMeasureSpec and bounded by the height left inside the parent's padding
            val childMeasuredHeight = childCalculator.calculateHeight(
                widthMeasureSpec = widthMeasureSpec,
                maxHeight = maxChildHeight,
                forceLayout = forceLayout || isLayoutPending(view),
            ) ?: return null

            val currentMax = maxMeasuredHeight
            if (currentMax == null || currentMax < childMeasuredHeight) {
                maxMeasuredHeight = childMeasuredHeight
            }
        }
        // With no children the result is just the padding, for example 0 + 32.
        return (maxMeasuredHeight ?: 0) + verticalPadding
    }
}
