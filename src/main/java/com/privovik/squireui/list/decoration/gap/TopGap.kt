/*
 * A top gap decoration keyed by a dimension resource id, with named instances for the screens; as
 * a data class, two gaps are equal exactly when their ids match.
 */
package com.privovik.squireui.list.decoration.gap

import androidx.annotation.DimenRes
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.list.decoration.Decoration

/** Space of the dimension [size] above the item. */
data class TopGap(@DimenRes val size: Int) : GapDecoration {
    companion object {
        /**
         * DEFAULT, Default, default, HEADER, header, Medium, medium and topPromo all hold grid_2,
         * so they compare equal and are interchangeable.
         */
        @JvmField val DEFAULT = TopGap(R.dimen.grid_2)
        @JvmField val Default = TopGap(R.dimen.grid_2)
        @JvmField val default = TopGap(R.dimen.grid_2)
        @JvmField val HEADER = TopGap(R.dimen.grid_2)
        @JvmField val header = TopGap(R.dimen.grid_2)
        @JvmField val Medium = TopGap(R.dimen.grid_2)
        @JvmField val medium = TopGap(R.dimen.grid_2)
        /**
         * SECTION, large and topSection all hold grid_3 and compare equal.
         */
        @JvmField val SECTION = TopGap(R.dimen.grid_3)
        /**
         * TIMESLOTS_GRID, TIMESLOTS_GRID_LOADING, grid, item, small and topTax all hold grid_1 and
         * compare equal.
         */
        @JvmField val TIMESLOTS_GRID = TopGap(R.dimen.grid_1)
        @JvmField val TIMESLOTS_GRID_LOADING = TopGap(R.dimen.grid_1)
        /**
         * extraLarge and topFiller2 both hold grid_5 and compare equal.
         */
        @JvmField val extraLarge = TopGap(R.dimen.grid_5)
        @JvmField val flat = TopGap(R.dimen.grid_0_5)
        @JvmField val grid = TopGap(R.dimen.grid_1)
        @JvmField val item = TopGap(R.dimen.grid_1)
        @JvmField val large = TopGap(R.dimen.grid_3)
        @JvmField val small = TopGap(R.dimen.grid_1)
        @JvmField val topFiller = TopGap(R.dimen.grid_4)
        @JvmField val topFiller2 = TopGap(R.dimen.grid_5)
        @JvmField val topFiller3 = TopGap(R.dimen.grid_7_5)
        @JvmField val topPromo = TopGap(R.dimen.grid_2)
        @JvmField val topSection = TopGap(R.dimen.grid_3)
        @JvmField val topTax = TopGap(R.dimen.grid_1)
    }
}
