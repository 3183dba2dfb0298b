/*
 * Describes a bottom divider and its color for the drawer that draws full width; the private
 * default uses the theme divider attribute.
 */
package com.privovik.squireui.list.decoration.divider

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Color
import com.privovik.squireui.list.decoration.Decoration

data class BottomDividerNoPadding(
    val color: Color
) : Decoration {
    companion object {
        private val defaultDivider = BottomDividerNoPadding(Color.ThemeColor(R.attr.squireColorDividerOnSurface))
    }

}
