/*
 * A bottom spacing decoration that holds a dimension resource id, with shared instances for common
 * sizes. Several constants hold the same size, e.g. DEFAULT, medium and header all use grid_2.
 * Being data class instances, they compare equal.
 */
package com.privovik.squireui.list.decoration.gap

import androidx.annotation.DimenRes
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.list.decoration.Decoration

/** Space of the dimension [size] below the item. */
data class BottomGap(@DimenRes val size: Int) : GapDecoration {
    companion object {
        /**
         * Equality goes by size alone, so constants with the same dimension are interchangeable.
         */
        @JvmField val DEFAULT = BottomGap(R.dimen.grid_2)
        @JvmField val Default = BottomGap(R.dimen.grid_2)
        @JvmField val Large = BottomGap(R.dimen.grid_3)
        @JvmField val large = BottomGap(R.dimen.grid_3)
        @JvmField val SECTION = BottomGap(R.dimen.grid_3)
        @JvmField val Small = BottomGap(R.dimen.grid_1)
        @JvmField val small = BottomGap(R.dimen.grid_1)
        @JvmField val medium = BottomGap(R.dimen.grid_2)
        @JvmField val bottomFiller = BottomGap(R.dimen.grid_4)
        @JvmField val bottomGap = BottomGap(R.dimen.grid_2)
        @JvmField val bottomNoTop = BottomGap(R.dimen.grid_2)
        @JvmField val bottomTop = BottomGap(R.dimen.grid_2)
        @JvmField val grid = BottomGap(R.dimen.grid_1)
        @JvmField val header = BottomGap(R.dimen.grid_2)
    }
}
