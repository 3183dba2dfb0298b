/*
 * A right gap decoration keyed by a dimension resource id, with ready-made instances for shared
 * use.
 */
package com.privovik.squireui.list.decoration.gap

import androidx.annotation.DimenRes
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.list.decoration.Decoration

/** Space of the dimension [size] right of the item. */
data class RightGap(@DimenRes val size: Int) : GapDecoration {
    companion object {
        @JvmField val DEFAULT = RightGap(R.dimen.grid_2)
        /**
         * Default holds the same dimension as DEFAULT, so the two compare equal.
         */
        @JvmField val Default = RightGap(R.dimen.grid_2)
        @JvmField val MID = RightGap(R.dimen.grid_0_5)
    }
}
