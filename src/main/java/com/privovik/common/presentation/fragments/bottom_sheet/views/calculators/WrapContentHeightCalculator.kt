package com.privovik.common.presentation.fragments.bottom_sheet.views.calculators

import android.view.ViewGroup
import com.privovik.common.presentation.fragments.bottom_sheet.views.BottomSheetRootView

/**
 * Measures View hierarchies in [BottomSheetRootView] that specify `wrap_content` heights.
 */
abstract class WrapContentHeightCalculator {

    /**
     * Returns the calculated height of this View or a null if cannot calculate all the necessary
     * nested heights. The height will be bounded from above by [maxHeight].
     *
     * @param forceLayout whether or not to force this and all nested calculators to forcibly fetch
     * their most up-to-date heights. This is useful when a parent view in the hierarchy needs to
     * re-layout.
     */
    abstract fun calculateHeight(widthMeasureSpec: Int, maxHeight: Int, forceLayout: Boolean): Int?

    companion object {

        // Statics on the companion are exposed to Java callers as plain static methods.
        @JvmStatic
        fun isLayoutPending(group: ViewGroup): Boolean {
            // [BottomSheetRootView] and its direct children never count as having a pending layout.
            if (group is BottomSheetRootView || group.parent is BottomSheetRootView) {
                // These containers are laid out by the sheet itself, so their pending flag would
                // force every nested calculator to re-measure.
                return false
            }
            return group.isLayoutRequested
        }
    }
}
