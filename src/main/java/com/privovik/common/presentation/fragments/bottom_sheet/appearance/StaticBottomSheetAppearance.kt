/*
 * Aims for a fixed height, optionally extended by the bottom system inset, but capped by the room
 * below the top inset and by what the content needs.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.appearance

import com.privovik.common.presentation.fragments.bottom_sheet.logic.RoundedCornersType
import kotlin.math.min

data class StaticBottomSheetAppearance(
    val heightInPx: Int,
    val appendSystemBottomInset: Boolean,
    override val cornersType: RoundedCornersType = RoundedCornersType.AlwaysRounded()
) : BottomSheetAppearance {
    override fun computeHeight(info: LayoutInfo): Int {
        // Reserved space is always added. For example, heightInPx 400 with an appended inset of 30
        // and reserved 50 requests 480, which the next lines may cap.
        val requestedHeight =
            heightInPx + (if (appendSystemBottomInset) info.systemInsetsBottom else 0) + info.bottomReservedSpace
        val availableHeight = info.parentHeight - info.systemInsetsTop
        val requiredHeight = info.childWrapContentHeight + info.bottomReservedSpace
        return min(requestedHeight, min(availableHeight, requiredHeight))
    }

    override fun adjustOffset(offset: Int, info: LayoutInfo, otherInfo: LayoutInfo): Int {
        val lastHeight =
            heightInPx + (if (appendSystemBottomInset) info.systemInsetsBottom else 0) + info.bottomReservedSpace
        val newHeight =
            heightInPx + (if (appendSystemBottomInset) otherInfo.systemInsetsBottom else 0) + otherInfo.bottomReservedSpace
        // The default adjustment runs when the requested height changes between the two layouts,
        // or when a cap made the computed height differ from the request. Otherwise the offset is
        // returned unchanged.
        return if (lastHeight != newHeight || lastHeight != computeHeight(info)) {
            return with (BottomSheetAppearance) {
                defaultAdjustOffset(offset, info, otherInfo)
            }
        } else offset
    }

    override fun getPeekHeight(info: LayoutInfo): Int {
        with(BottomSheetAppearance) {
            return defaultPeekHeight(info)
        }
    }
}
