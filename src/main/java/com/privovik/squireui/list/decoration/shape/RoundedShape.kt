/*
 * Describes which corners of a list decoration are rounded, with what color and radius, and
 * whether it is stroked or filled. Each variant is a data class, so equal values compare equal.
 * This lets the drawer's cache reuse one outline provider per distinct shape. Each variant's
 * companion holds a preset using the default color, the default radius and stroke style.
 */
package com.privovik.squireui.list.decoration.shape

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Color
import com.privovik.squireui.list.decoration.Decoration

sealed class RoundedShape: Decoration {

  enum class Style {
    STROKE,
    FILL
  }

  abstract val color: Color
  abstract val style: Style

  data class Top(
    override val color: Color,
    val radius: Int,
    override val style: Style
  ) : RoundedShape() {
    companion object {
      val TOP_ROUNDED_CARD = Top(
        DefaultColor,
        DefaultRadius,
        Style.STROKE
      )
    }
  }

  data class Bottom(
    override val color: Color,
    val radius: Int,
    override val style: Style
  ) : RoundedShape() {
    companion object {
      val BOTTOM_ROUNDED_CARD = Bottom(
        DefaultColor,
        DefaultRadius,
        Style.STROKE
      )
    }
  }

  data class None(
    override val color: Color,
    override val style: Style
  ) : RoundedShape() {
    companion object {
      val NO_ROUNDED_CARD = None(
        DefaultColor,
        Style.STROKE
      )
    }
  }

  data class All(
    override val color: Color,
    val radius: Int,
    override val style: Style
  ) : RoundedShape() {
    companion object {
      val ALL_ROUNDED_CARD = All(
        DefaultColor,
        DefaultRadius,
        Style.STROKE
      )
    }
  }

  companion object {
    val DefaultRadius = R.dimen.grid_2
    val DefaultColor = Color.ThemeColor(R.attr.squireColorSystemGray8)
  }
}
