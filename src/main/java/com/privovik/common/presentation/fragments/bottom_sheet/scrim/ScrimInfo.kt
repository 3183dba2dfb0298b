package com.privovik.common.presentation.fragments.bottom_sheet.scrim

import android.content.Context
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Color

data class ScrimInfo internal constructor(

    val color: Color,
    val opacity: Float,

    /**
     * Whether the scrim should cut off touch events deeper in the hierarchy.
     *
     * By default it returns value based on [opacity].
     */
    val blocksInteractionBelow: Boolean = opacity > 0
) {

    companion object {

        fun fromContext(context: Context) : ScrimInfo {

            // The theme color is kept unresolved in color, while its resolved alpha alone becomes
            // opacity.
            val color = Color.ThemeColor(R.attr.squireColorBackgroundScrim)
            val overlayColor = color.toColorInt(context)

            // Alpha is split out: the color is used fully opaque and opacity carries the theme
            // alpha, e.g. alpha 128 gives 128 / 255 ≈ 0.50.
            return ScrimInfo(
                color = Color.AlphaColor(1f, color),
                opacity = android.graphics.Color.alpha(overlayColor) / 255f
            )
        }
    }
}
