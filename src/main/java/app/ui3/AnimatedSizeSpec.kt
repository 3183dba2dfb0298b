package app.ui3

/** Size animation settings: whether to clip, and the spec used to animate size changes. */
class AnimatedSizeSpec(
    @JvmField val clip: Boolean = true,
    @JvmField val sizeAnimationSpec: (Any?, Any?) -> Any?,
) : SizeAnimation
