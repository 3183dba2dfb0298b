/*
 * Sets the top corner radii of a bottom sheet's GradientDrawable background from the corners type
 * of its appearance. When an appearance is selected, its type is applied directly. During a slide
 * between two appearances, both types are first resolved into one before applying. applyCorners
 * records each type it applies, and later slides use that record in place of an Unknown end. The
 * view is fetched through the supplied function on every apply.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.logic

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.BottomSheetAppearance

class RoundedCornersLogic(
    /**
     * `null` views returned from [viewRef] are ignored.
     */
    private val viewRef: () -> View?
) : SquireBottomSheetBehavior.AppearanceCallback {

    /**
     * Last type applied to a present view, including Unknown; it stays null until the first
     * successful apply.
     */
    private var lastType: RoundedCornersType? = null

    override fun onAppearanceSlide(
        fromAppearance: BottomSheetAppearance,
        toAppearance: BottomSheetAppearance,
        progress: Float
    ) {
        // Unknown ends of a slide borrow the last applied type; if none was applied yet, Unknown
        // is kept.
        fun RoundedCornersType.mapUnknownToLastType(): RoundedCornersType {
            return when (this) {
                is RoundedCornersType.Unknown -> lastType ?: this
                else -> this
            }
        }

        /**
         * Picks the corners type shown while sliding from this type to [other];
         * [interpolated] is the type of the side the slide is closer to.
         */
        fun RoundedCornersType.sync(
            other: RoundedCornersType,
            interpolated: RoundedCornersType
        ): RoundedCornersType {
            // A rounded variant wins over Never, and AutoRounded wins over AlwaysRounded. When
            // both ends are the same kind, the closer side decides. For example, Never to
            // AlwaysRounded stays AlwaysRounded for the whole slide.
            return when (this) {
                is RoundedCornersType.Unknown -> other
                is RoundedCornersType.Never -> when (other) {
                    is RoundedCornersType.AlwaysRounded,
                    is RoundedCornersType.AutoRounded,
                        -> other
                    is RoundedCornersType.Never -> interpolated
                    is RoundedCornersType.Unknown -> this
                }
                is RoundedCornersType.AutoRounded -> when (other) {
                    is RoundedCornersType.AlwaysRounded -> this
                    is RoundedCornersType.AutoRounded -> interpolated
                    is RoundedCornersType.Never,
                    is RoundedCornersType.Unknown,
                        -> this
                }
                is RoundedCornersType.AlwaysRounded -> when (other) {
                    is RoundedCornersType.AlwaysRounded -> interpolated
                    is RoundedCornersType.AutoRounded -> other
                    is RoundedCornersType.Never,
                    is RoundedCornersType.Unknown,
                        -> this
                }
            }
        }

        val fromType = fromAppearance.cornersType
        val toType = toAppearance.cornersType

        // Equal types skip the mapping, so an Unknown-to-Unknown slide applies Unknown as is.
        val appliedType = if (fromType == toType) {
            fromType
        } else {
            val fromTypeMapped = fromType.mapUnknownToLastType()
            val toTypeMapped = toType.mapUnknownToLastType()
            // Past the midpoint the target side wins: progress 0.6 picks toTypeMapped, while
            // exactly 0.5 still picks the from side.
            val interpolatedType = if (progress > 0.5f) {
                toTypeMapped
            } else {
                fromTypeMapped
            }
            fromTypeMapped.sync(toTypeMapped, interpolatedType)
        }
        applyCorners(appliedType)
    }

    override fun onAppearanceSelected(
        appearance: BottomSheetAppearance,
        isInputMethod: Boolean
    ) {
        val type = appearance.cornersType
        applyCorners(type)
    }

    fun applyCorners(type: RoundedCornersType) {
        // Without a view nothing is applied and lastType is left unchanged.
        val view = viewRef() ?: return
        lastType = type
        // An existing GradientDrawable background is mutated so radius changes don't spread to
        // drawables sharing its state. Otherwise the default sheet background is loaded, mutated
        // and installed on the view.
        val bg = (view.background as? GradientDrawable)?.mutate() as? GradientDrawable
            ?: (ContextCompat.getDrawable(view.context, R.drawable.background_bottom_sheet)?.mutate() as GradientDrawable)
                .also { view.background = it }
        val radii = when (type) {
            is RoundedCornersType.AlwaysRounded -> {
                val radius = view.context.resources.getDimensionPixelSize(type.sizeResId).toFloat()
                // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so indices 0..3 round only the top two corners.
                FloatArray(8) { index ->
                    when (index) {
                        in 0..3 -> radius
                        else -> 0f
                    }
                }
            }
            is RoundedCornersType.AutoRounded -> {
                val parent = view.parent as? View
                // Without a parent view or root insets, the radii resolve to null.
                if (parent == null) {
                    null
                } else {
                    val parentTop = parent.top
                    val insets = ViewCompat.getRootWindowInsets(view)
                    val systemBarsTop = insets?.getInsets(WindowInsetsCompat.Type.systemBars())?.top
                    if (systemBarsTop == null) {
                        null
                    } else if (parentTop == systemBarsTop) {
                        noCornerRadii
                    } else {
                        val radius = view.context.resources.getDimensionPixelSize(type.sizeResId).toFloat()
                        FloatArray(8) { index ->
                            when (index) {
                                in 0..3 -> radius
                                else -> 0f
                            }
                        }
                    }
                }
            }
            RoundedCornersType.Never -> {
                noCornerRadii
            }
            RoundedCornersType.Unknown -> {
                null
            }
        }
        bg.cornerRadii = radii
    }

    companion object {
        /**
         * A shared all-zero array gives square corners.
         */
        private val noCornerRadii = FloatArray(8)
    }
}
