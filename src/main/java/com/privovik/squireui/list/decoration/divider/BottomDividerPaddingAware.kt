/*
 * Describes a bottom divider and its color for the drawer that adds horizontal padding handling;
 * the private default uses the theme divider attribute.
 */
package com.privovik.squireui.list.decoration.divider

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Color
import com.privovik.squireui.list.decoration.Decoration

data class BottomDividerPaddingAware(
  val color: Color
) : Decoration {
  companion object {
    private val defaultDivider = BottomDividerPaddingAware(Color.ThemeColor(R.attr.squireColorDividerOnSurface))
  }

}
