/*
 * Describes a divider drawn below a list item, holding its color; defaultDivider takes the color
 * from the theme's divider-on-surface attribute.
 */
package com.privovik.squireui.list.decoration.divider

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Color
import com.privovik.squireui.list.decoration.Decoration

data class BottomDivider(
    val color: Color
) : Decoration {
    companion object {
        val defaultDivider = BottomDivider(Color.ThemeColor(R.attr.squireColorDividerOnSurface))
    }
}
