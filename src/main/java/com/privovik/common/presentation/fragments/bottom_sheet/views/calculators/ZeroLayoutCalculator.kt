package com.privovik.common.presentation.fragments.bottom_sheet.views.calculators

/**
 * A calculator that always measures to 0 pixels.
 */
object ZeroLayoutCalculator : WrapContentHeightCalculator() {

    /**
     * Ignores the width, the bound and the force flag, and never returns null.
     */
    override fun calculateHeight(
        widthMeasureSpec: Int,
        maxHeight: Int,
        forceLayout: Boolean,
    ): Int = 0
}
