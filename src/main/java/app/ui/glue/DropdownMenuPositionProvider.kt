/*
 * Chooses the pixel offset for a dropdown popup from its anchor bounds, the window size, the
 * layout direction and a density-scaled content offset. The horizontal and vertical positions are
 * each picked as the first of several ordered candidates that fits inside the window, with a fixed
 * fallback when none fits. Before the offset is returned, the anchor bounds and the resulting
 * popup rectangle are passed to the optional callback. Equality and hashing cover all three
 * constructor values.
 */
package app.ui.glue

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import kotlin.math.max

class DropdownMenuPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val onPositionCalculated: (IntRect, IntRect) -> Unit = { _, _ -> }
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // The min margin above and below the menu, relative to the screen.
        val verticalMargin = with(density) { DropdownMenuVerticalPadding.roundToPx() }

        // The content offset specified using the dropdown offset parameter.
        val contentOffsetX = with(density) { contentOffset.x.roundToPx() }
        val contentOffsetY = with(density) { contentOffset.y.roundToPx() }

        // Compute horizontal position.
        val leftToAnchorLeft = anchorBounds.left + contentOffsetX
        // Aligns the popup's right edge with the anchor's right edge, moved inward by the same
        // horizontal offset. This is also the fallback when no horizontal candidate fits.
        val rightToAnchorRight = anchorBounds.right - contentOffsetX - popupContentSize.width

        val rightToWindowRight = windowSize.width - popupContentSize.width

        // In LTR the anchor's left edge is tried first. For example, with a 1080 px window, a 400
        // px popup, a zero offset and an anchor spanning 900..1000, the left candidate is 900,
        // which fails because 1300 > 1080. The right-aligned candidate is 1000 - 400 = 600, which
        // fits, so x is 600.
        val x = if (layoutDirection == LayoutDirection.Ltr) {
            sequenceOf(
                leftToAnchorLeft,
                rightToAnchorRight,
                if (anchorBounds.left < 0) 0 else rightToWindowRight
            )
        } else {
            // RTL reverses the order of the two anchor candidates, and its window candidate is 0
            // whenever the anchor's right edge lies within the window.
            sequenceOf(
                rightToAnchorRight,
                leftToAnchorLeft,
                if (anchorBounds.right <= windowSize.width) 0 else rightToWindowRight
            )
        }.firstOrNull {
            // A candidate is accepted only when the whole popup width lies between 0 and the
            // window width.
            it >= 0 && it + popupContentSize.width <= windowSize.width
        } ?: rightToAnchorRight

        // Compute vertical position.
        val topToAnchorBottom = max(
            anchorBounds.bottom + contentOffsetY,
            verticalMargin
        )
        // The below-anchor candidate is clamped up to the margin by max, so an anchor above the
        // screen still places the popup at the margin rather than off-screen.
        val bottomToAnchorTop = anchorBounds.top - contentOffsetY - popupContentSize.height
        // Unlike the other anchor candidates, this one ignores the vertical content offset.
        val centerToAnchorTop = anchorBounds.top - popupContentSize.height / 2
        val bottomToWindowBottom = windowSize.height - popupContentSize.height - verticalMargin

        // Example with a 2000 px window, a 48 px margin, a 600 px popup and an anchor spanning
        // 1500..1600. Below is 1600, which fails because 2200 > 1952. Above is 900, which fits, so
        // y is 900.
        val y = sequenceOf(
            topToAnchorBottom,
            bottomToAnchorTop,
            centerToAnchorTop,
            bottomToWindowBottom
        ).firstOrNull {
            it >= verticalMargin &&
                it + popupContentSize.height <= windowSize.height - verticalMargin
        } ?: bottomToAnchorTop

        // The callback runs on every calculation and receives the popup rectangle in the same
        // coordinates as the returned offset.
        onPositionCalculated(
            anchorBounds,
            IntRect(
                x,
                y,
                x + popupContentSize.width,
                y + popupContentSize.height
            )
        )
        return IntOffset(x, y)
    }

    // The callback is compared with its own equals, so two providers are equal only when they hold
    // equal callbacks as well as equal offsets and densities.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DropdownMenuPositionProvider) return false

        if (contentOffset != other.contentOffset) return false
        if (density != other.density) return false
        if (onPositionCalculated != other.onPositionCalculated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String {
        return "DropdownMenuPositionProvider(contentOffset=$contentOffset, " +
            "density=$density, onPositionCalculated=$onPositionCalculated)"
    }
}
