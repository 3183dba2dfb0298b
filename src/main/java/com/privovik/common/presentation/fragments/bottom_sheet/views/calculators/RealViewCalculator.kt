package com.privovik.common.presentation.fragments.bottom_sheet.views.calculators

import android.view.View

/**
 * Returns a pixel height for a [View] by measuring it, reusing the last measured height until the
 * view requests a new layout.
 */
open class RealViewCalculator(
    private val view: View,
) : WrapContentHeightCalculator() {

    private var cachedHeight: Int? = null

    final override fun calculateHeight(
        widthMeasureSpec: Int,
        maxHeight: Int,
        forceLayout: Boolean,
    ): Int? {
        // The cache is reused only when nothing forces a re-measure and the view has no pending
        // layout.
        val useCachedHeight = !forceLayout && !view.isLayoutRequested

        val calculatedHeight = if (useCachedHeight) {
            cachedHeight
        } else {
            null
        } ?: run {
            // AT_MOST lets a wrap_content view take its natural height up to maxHeight.
            view.measure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST),
            )
            measureHeight()
        }
        // Every result, cached or newly measured, is stored for the next call.
        return calculatedHeight.also { cachedHeight = it }
    }

    open fun measureHeight(): Int = view.measuredHeight
}
