/*
 * Fills the parent below a computed top margin, with a peek height equal to that full height minus
 * the reserved space.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.appearance

import com.privovik.common.presentation.fragments.bottom_sheet.logic.RoundedCornersType
import kotlin.math.max

data class ExpandedBottomSheetAppearance(
    override val cornersType: RoundedCornersType = RoundedCornersType.AutoRounded(),
    val topMarginCalculator: (LayoutInfo) -> Int // A margin to push the sheet's top edge away from the top of the screen
) : BottomSheetAppearance {
    /**
     * With no arguments there is no top margin and no rounding, so the sheet spans the parent's
     * whole height.
     */
    constructor() : this(cornersType = RoundedCornersType.Never,
        topMarginCalculator = { 0 })

    override fun computeHeight(info: LayoutInfo): Int {
        // A negative margin counts as zero. A margin at or above the parent height is ignored, so
        // parent 800 with margin 900 keeps height 800.
        val topMargin = max(0, topMarginCalculator(info))
        val parentHeight = info.parentHeight
        return if (parentHeight > topMargin) parentHeight - topMargin else parentHeight
    }

    override fun adjustOffset(offset: Int, info: LayoutInfo, otherInfo: LayoutInfo): Int {
        return with (BottomSheetAppearance) {
            defaultAdjustOffset(offset, info, otherInfo)
        }
    }

    override fun getPeekHeight(info: LayoutInfo): Int {
        // Clamped at zero, so reserved space larger than the height cannot give a negative peek
        // height.
        return max(0, computeHeight(info) - info.bottomReservedSpace)
    }
}
