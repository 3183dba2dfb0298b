package com.privovik.common.presentation.fragments.bottom_sheet.views.calculators

import androidx.constraintlayout.motion.widget.BottomSheetMotionLayout

/**
 * Returns a pixel height for a [BottomSheetMotionLayout] based on the height of its start
 * constraint set.
 */
class MotionLayoutCalculator(
    private val motionLayout: BottomSheetMotionLayout,
) : RealViewCalculator(motionLayout) {

    /**
     * The height of the start constraint set is used instead of the measured height, so a motion
     * in progress does not change the result.
     */
    override fun measureHeight(): Int = motionLayout.startWrapHeight
}
