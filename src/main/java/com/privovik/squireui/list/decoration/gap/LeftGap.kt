/*
 * A left gap decoration keyed by a dimension resource id, with ready-made instances for shared
 * use.
 */
package com.privovik.squireui.list.decoration.gap

import androidx.annotation.DimenRes
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.list.decoration.Decoration

/** Space of the dimension [size] left of the item. */
data class LeftGap(@DimenRes val size: Int) : GapDecoration {
    companion object {
        @JvmField val DEFAULT = LeftGap(R.dimen.grid_2)
        /**
         * DEFAULT, Default and EDGE use the same dimension, so as data class values they are
         * equal.
         */
        @JvmField val Default = LeftGap(R.dimen.grid_2)
        @JvmField val EDGE = LeftGap(R.dimen.grid_2)
        @JvmField val MID = LeftGap(R.dimen.grid_0_5)
    }
}
