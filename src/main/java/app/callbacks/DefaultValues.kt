/*
 * Supplies a fixed default value per kind through one zero-argument callback class. The companion
 * holds one shared instance for each kind from 0 to 28, named after what that kind returns. Some
 * kinds hand back shared objects, while others build a new instance on every call.
 */
package app.callbacks

import android.graphics.PathMeasure
import android.os.Looper
import foundation.DefaultIndication
import foundation.OverscrollConfig
import functions.Action
import graphics.AndroidPathMeasure
import graphics.ColorValue
import kotlin.jvm.internal.Lambda
import lang.Unit
import layout.FixedInsets
import material.MaterialColors
import material.MaterialDefault
import material.Shapes
import material.Typography
import metrics.ValueFactory
import node.NodeOptions
import runtime.FallbackFrameClock
import runtime.LooperFrameClock
import text.TextStyle
import textui.TextUiDefaults
import theme.DefaultTheme

class DefaultValues(val kind: Int) : Lambda<Any?>(0), Action {

    /**
     * The result depends only on kind. Kinds 0–2, 7, 8, 16, 22, 23 and 26–28 give null. Any kind
     * outside 0–28, negative ones included, falls through to a new NodeOptions(true).
     */
    override operator fun invoke(): Any? =
        when (kind) {
            0, 1, 2 -> null
            3 -> DefaultIndication
            // A new OverscrollConfig is made on each call, as are the insets, Shapes, Typography
            // and path measure below, so two calls return distinct objects.
            4 -> OverscrollConfig()
            // The inner test repeats kind, which is 5 on this branch, so kind 5 always yields
            // false.
            5 -> when (kind) {
                5 -> false
                else -> true
            }

            6 -> FixedInsets(0, 0, 0, 0)
            7, 8 -> null
            9 -> TextUiDefaults.DEFAULT
            10 -> MaterialColors.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4095)
            11 -> 1.0f
            12 -> ColorValue(ColorValue.UNSPECIFIED)
            13 -> ValueFactory(0)
            14 -> MaterialDefault
            // This is the same inner test as kind 5, but here kind is 15, which does not match 5,
            // so the result is true.
            15 -> when (kind) {
                5 -> false
                else -> true
            }

            16 -> null
            17 -> Shapes()
            18 -> TextStyle.DEFAULT
            19 -> Typography()
            20 -> DefaultTheme
            // The frame clock depends on whether a main looper exists.
            21 -> if (Looper.getMainLooper() != null) LooperFrameClock else FallbackFrameClock
            22, 23 -> null
            24 -> AndroidPathMeasure(PathMeasure())
            25 -> Unit
            26, 27, 28 -> null
            else -> NodeOptions(true)
        }

    /**
     * Each field's constructor argument is the kind it selects. For example, FRAME_CLOCK is kind
     * 21, and it checks for a main looper when invoked, not when the field is created.
     */
    companion object {
        @JvmField
        val FIRST_NULL = DefaultValues(0)

        @JvmField
        val SECOND_NULL = DefaultValues(1)

        @JvmField
        val THIRD_NULL = DefaultValues(2)

        @JvmField
        val INDICATION = DefaultValues(3)

        @JvmField
        val OVERSCROLL = DefaultValues(4)

        @JvmField
        val FALSE_FLAG = DefaultValues(5)

        @JvmField
        val ZERO_INSETS = DefaultValues(6)

        @JvmField
        val FOURTH_NULL = DefaultValues(7)

        @JvmField
        val FIFTH_NULL = DefaultValues(8)

        @JvmField
        val TEXT_UI_DEFAULT = DefaultValues(9)

        @JvmField
        val COLORS = DefaultValues(10)

        @JvmField
        val ONE_FLOAT = DefaultValues(11)

        @JvmField
        val UNSPECIFIED_COLOR = DefaultValues(12)

        @JvmField
        val VALUE_FACTORY = DefaultValues(13)

        @JvmField
        val MATERIAL_DEFAULT = DefaultValues(14)

        @JvmField
        val TRUE_FLAG = DefaultValues(15)

        @JvmField
        val SIXTH_NULL = DefaultValues(16)

        @JvmField
        val SHAPES = DefaultValues(17)

        @JvmField
        val TEXT_STYLE = DefaultValues(18)

        @JvmField
        val TYPOGRAPHY = DefaultValues(19)

        @JvmField
        val THEME = DefaultValues(20)

        @JvmField
        val FRAME_CLOCK = DefaultValues(21)

        @JvmField
        val SEVENTH_NULL = DefaultValues(22)

        @JvmField
        val EIGHTH_NULL = DefaultValues(23)

        @JvmField
        val PATH_MEASURE = DefaultValues(24)

        @JvmField
        val UNIT = DefaultValues(25)

        @JvmField
        val NINTH_NULL = DefaultValues(26)

        @JvmField
        val TENTH_NULL = DefaultValues(27)

        @JvmField
        val ELEVENTH_NULL = DefaultValues(28)

        init {
            DefaultValues(29)
        }
    }
}
