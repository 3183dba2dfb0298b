/*
 * On every animator frame, applies interpolated translation, scale and optional rotations to the
 * target view. One fraction drives all channels, each through its own interpolator.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.ViewGroup

internal class TransformAnimatorUpdateListener(
	val target: TransitionPair,
	val baseX: Int,
	val xInterpolator: InterpolatorLookup,
	val xDistance: Float,
	val layoutParams: ViewGroup.MarginLayoutParams,
	val baseY: Int,
	val yInterpolator: InterpolatorLookup,
	val yDistance: Float,
	val scaleXInterpolator: InterpolatorLookup,
	val scaleXEnd: Float,
	val scaleYInterpolator: InterpolatorLookup,
	val scaleYEnd: Float,
) : ValueAnimator.AnimatorUpdateListener {
	override fun onAnimationUpdate(animation: ValueAnimator) {
		val fraction = animation.animatedValue as Float
		target.view.run {
			// Margins are subtracted because layout already offsets the view by them; baseX 40,
			// xDistance 200, interpolated 0.5 and leftMargin 10 give 130.
			translationX = baseX + xDistance * xInterpolator.interpolate(fraction) - layoutParams.leftMargin
			translationY = baseY + yDistance * yInterpolator.interpolate(fraction) - layoutParams.topMargin
			// Scale moves from 1 toward its end value; scaleXEnd 2 with interpolated 0.5 gives
			// 1.5.
			scaleX = 1f + (scaleXEnd - 1f) * scaleXInterpolator.interpolate(fraction)
			scaleY = 1f + (scaleYEnd - 1f) * scaleYInterpolator.interpolate(fraction)
			// Rotations are written only when the params set them, leaving the others untouched.
			target.params.rotation?.let { rotation = NoneHolder.interpolateRotation(it, fraction) }
			target.params.rotationX?.let { rotationX = NoneHolder.interpolateRotation(it, fraction) }
			target.params.rotationY?.let { rotationY = NoneHolder.interpolateRotation(it, fraction) }
		}
	}
}
