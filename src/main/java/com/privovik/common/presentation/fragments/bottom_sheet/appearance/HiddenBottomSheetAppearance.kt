/*
 * Singleton appearance with zero height and unknown corners that still uses the default peek
 * height and offset rules.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.appearance

import com.privovik.common.presentation.fragments.bottom_sheet.logic.RoundedCornersType

object HiddenBottomSheetAppearance : BottomSheetAppearance {
    /**
     * Zero for every layout, while getPeekHeight can still be non-zero because it follows the
     * content-based default.
     */
    override fun computeHeight(info: LayoutInfo): Int {
        return 0
    }

    override fun adjustOffset(offset: Int, info: LayoutInfo, otherInfo: LayoutInfo): Int {
        return with (BottomSheetAppearance) {
            defaultAdjustOffset(offset, info, otherInfo)
        }
    }

    override fun getPeekHeight(info: LayoutInfo): Int {
        with(BottomSheetAppearance) {
            return defaultPeekHeight(info)
        }
    }

    override val cornersType = RoundedCornersType.Unknown
}
