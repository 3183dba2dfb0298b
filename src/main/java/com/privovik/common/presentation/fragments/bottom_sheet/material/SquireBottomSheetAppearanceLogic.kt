package com.privovik.common.presentation.fragments.bottom_sheet.material

import com.privovik.common.presentation.fragments.bottom_sheet.appearance.BottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.LayoutInfo
import com.privovik.common.presentation.fragments.bottom_sheet.logic.RoundedCornersType

/**
 * Placeholder appearance whose size methods throw, so any height or peek computation on it fails
 * loudly instead of returning a bogus size.
 */
private val fakeAppearance = object : BottomSheetAppearance {

    override fun computeHeight(layoutInfo: LayoutInfo): Int =
        error("should not be used")

    override fun getPeekHeight(layoutInfo: LayoutInfo): Int =
        error("should not be used")

    // Only the corner type is readable without throwing.
    override val cornersType = RoundedCornersType.Unknown
}
