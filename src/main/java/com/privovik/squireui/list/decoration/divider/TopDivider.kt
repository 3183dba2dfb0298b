/*
 * Describes a divider drawn above a list item, holding its color; defaultDivider uses the theme's
 * divider-on-surface attribute.
 */
package com.privovik.squireui.list.decoration.divider

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Color
import com.privovik.squireui.list.decoration.Decoration

data class TopDivider(
    val color: Color
) : Decoration {
    companion object {
        val defaultDivider = TopDivider(Color.ThemeColor(R.attr.squireColorDividerOnSurface))
    }
}
