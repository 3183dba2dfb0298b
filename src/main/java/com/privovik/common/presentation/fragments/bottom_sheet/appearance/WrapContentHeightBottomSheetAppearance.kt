/*
 * Sizes the sheet to its content plus reserved space, limited to the parent minus the top inset,
 * and uses the default peek and offset rules.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.appearance

import com.privovik.common.presentation.fragments.bottom_sheet.logic.RoundedCornersType
import kotlin.math.min

data class WrapContentHeightBottomSheetAppearance(
    override val cornersType: RoundedCornersType = RoundedCornersType.AutoRounded()
) : BottomSheetAppearance {
    override fun computeHeight(info: LayoutInfo): Int {
        // For example, parent 1000, top inset 40, content 700 and reserved 60 gives min(960, 760)
        // = 760.
        return min(
            info.parentHeight - info.systemInsetsTop,
            info.childWrapContentHeight + info.bottomReservedSpace
        )
    }

    override fun adjustOffset(offset: Int, info: LayoutInfo, otherInfo: LayoutInfo): Int {
        return with (BottomSheetAppearance) {
            defaultAdjustOffset(offset, info,otherInfo)
        }
    }

    override fun getPeekHeight(info: LayoutInfo): Int {
        with(BottomSheetAppearance) {
            return defaultPeekHeight(info)
        }
    }
}
