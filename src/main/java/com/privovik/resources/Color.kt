/*
 * Describes colors as parcelable values that become a color int only when toColorInt gets a
 * Context: a raw int, a color resource, a theme attribute, or another Color with an alpha applied.
 * AlphaColor can wrap any variant, including another AlphaColor, so resolution recurses through
 * the wrapped color before the alpha is set.
 */
package com.privovik.resources

import android.content.Context
import android.os.Parcelable
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.color.MaterialColors
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize

/**
 * A color that is resolved to a color int only when a [Context] is at hand.
 */
sealed class Color : Parcelable {
    abstract fun toColorInt(context: Context): Int

    @Parcelize
    data class PlainColor(@ColorInt val colorInt: Int) : Color() {
        override fun toColorInt(context: Context): Int = this.colorInt
    }

    @Parcelize
    data class ResColor(@ColorRes val colorResId: Int) : Color() {
        override fun toColorInt(context: Context): Int {
            return ContextCompat.getColor(context, this.colorResId)
        }
    }

    /**
     * A color that should come from the current theme, looked up by an [AttrRes]
     */
    @Parcelize
    data class ThemeColor(@AttrRes val colorAttributeResId: Int) : Color() {
        override fun toColorInt(context: Context): Int {
            // The string names the requesting component in the exception MaterialColors throws
            // when the current theme does not define the attribute.
            return MaterialColors.getColor(context, this.colorAttributeResId, "ThemeColor")
        }
    }

    @Parcelize
    data class AlphaColor(
        val alpha: Float,
        val color: Color
    ) : Color() {
        override fun toColorInt(context: Context): Int {
            val color = this.color.toColorInt(context)
            // Alpha is scaled from 0..1 to 0..255 and rounded, replacing the inner color's alpha
            // rather than multiplying it; e.g. 0.5 gives 127.5, which rounds to 128.
            return ColorUtils.setAlphaComponent(color, (this.alpha * 255).roundToInt())
        }
    }

    companion object {
        val TRANSPARENT = PlainColor(0)
    }
}
