package com.privovik.common.presentation.fragments.bottom_sheet.views.calculators

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import kotlin.math.max

/**
 * Returns a pixel height for [view] by creating a nested calculator only for its first child.
 *
 * If there is no first child, the view's height is assumed to be 0.
 */
class SingleChildLayoutCalculator(
    private val view: ViewGroup,
    val createNestedCalculator: (child: View) -> WrapContentHeightCalculator?,
) : WrapContentHeightCalculator() {

    override fun calculateHeight(
        widthMeasureSpec: Int,
        maxHeight: Int,
        forceLayout: Boolean,
    ): Int? {
        val verticalPadding = view.run { paddingTop + paddingBottom }

        val maxChildHeight = max(0, maxHeight - verticalPadding)
        // An empty group yields 0 without adding padding.
        val child = view.children.firstOrNull() ?: return 0
        // A missing calculator or a null child height makes the result null.
        val calculator = createNestedCalculator(child) ?: return null
        val childHeight = calculator.calculateHeight(
            widthMeasureSpec,
            maxChildHeight,
            forceLayout || isLayoutPending(view),
        ) ?: return null
        return childHeight + verticalPadding
    }
}
