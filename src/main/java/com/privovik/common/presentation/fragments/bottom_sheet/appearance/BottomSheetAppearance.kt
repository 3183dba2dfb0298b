/*
 * Decides a bottom sheet's size from a LayoutInfo. computeHeight gives the full height and
 * getPeekHeight gives the collapsed height. adjustOffset shifts an offset when peek height plus
 * reserved space differs between two layouts. The companion defaults are extension functions, so
 * implementations that override a method can still call them through with(BottomSheetAppearance).
 */
package com.privovik.common.presentation.fragments.bottom_sheet.appearance

import com.privovik.common.presentation.fragments.bottom_sheet.logic.RoundedCornersType

interface BottomSheetAppearance {

    fun computeHeight(info: LayoutInfo): Int

    fun adjustOffset(offset: Int, info: LayoutInfo, otherInfo: LayoutInfo): Int = defaultAdjustOffset(offset, info, otherInfo)

    fun getPeekHeight(info: LayoutInfo): Int = defaultPeekHeight(info)

    val cornersType: RoundedCornersType

    companion object {
        /**
         * Peek height is the wrapped content height unless content plus reserved space exceeds the
         * parent minus the top inset. For example, parent 1000, inset 50, content 900 and reserved
         * 100 gives 950 - 100 = 850.
         */
        fun BottomSheetAppearance.defaultPeekHeight(info: LayoutInfo): Int {
            val maxHeight = info.parentHeight - info.systemInsetsTop
            return if (info.childWrapContentHeight + info.bottomReservedSpace > maxHeight)
                maxHeight - info.bottomReservedSpace
            else info.childWrapContentHeight
        }

        fun BottomSheetAppearance.defaultAdjustOffset(
            offset: Int,
            info: LayoutInfo,
            otherInfo: LayoutInfo
        ): Int {
            val currentBottomHeight = getPeekHeight(info) + info.bottomReservedSpace
            val otherBottomHeight = getPeekHeight(otherInfo) + otherInfo.bottomReservedSpace
            // The offset moves by the difference in bottom height, so 300 now against 200 in
            // otherInfo turns offset 500 into 400. getPeekHeight dispatches on the receiver, so an
            // override of it changes this result.
            return if (currentBottomHeight != otherBottomHeight) {
                offset - ((getPeekHeight(info) + info.bottomReservedSpace) - (getPeekHeight(
                    otherInfo
                ) + otherInfo.bottomReservedSpace))
            } else offset
        }
    }
}
