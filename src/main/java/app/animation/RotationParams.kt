/*
 * Rotation target in degrees, paired with the interpolator used to reach it.
 */
package app.animation

import android.view.animation.Interpolator
import app.transition.DefaultInterpolators

data class RotationParams(
	val degrees: Float,
	val interpolator: Interpolator = DefaultInterpolators.standard,
)
