package app.ui3

import androidx.compose.animation.SizeTransform as SizeAnimation
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntSize

/** Size animation settings: whether to clip, and the spec used to animate size changes. */
class AnimatedSizeSpec(
    override val clip: Boolean = true,
    @JvmField val sizeAnimationSpec: (Any?, Any?) -> Any?,
) : SizeAnimation {
    /** The spec the size animation uses between the two sizes, as [sizeAnimationSpec] gives it. */
    @Suppress("UNCHECKED_CAST")
    override fun createAnimationSpec(initialSize: IntSize, targetSize: IntSize): FiniteAnimationSpec<IntSize> =
        sizeAnimationSpec(initialSize, targetSize) as FiniteAnimationSpec<IntSize>
}
