/*
 * Adapts one of four interpolators from the holder's params into a plain float function, chosen by
 * index.
 */
package app.animation

internal class InterpolatorLookup(val holder: TransitionPair, val index: Int) : (Float) -> Float {
	override fun invoke(value: Float) = interpolate(value)

	/**
	 * Index 0 is x, 1 is y, 2 is scaleX; any other value, negatives included, picks scaleY.
	 */
	fun interpolate(fraction: Float) = when (index) {
		0 -> holder.params.xInterpolator.getInterpolation(fraction)
		1 -> holder.params.yInterpolator.getInterpolation(fraction)
		2 -> holder.params.scaleXInterpolator.getInterpolation(fraction)
		else -> holder.params.scaleYInterpolator.getInterpolation(fraction)
	}
}
