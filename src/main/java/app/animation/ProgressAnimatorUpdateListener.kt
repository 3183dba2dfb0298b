/*
 * Maps a ValueAnimator's float value linearly into a range, writes the result to one translation
 * axis of the view, and mirrors the raw value into the tracker's progress.
 */
package app.animation

import android.animation.ValueAnimator
import app.transition.InProgressState
import app.transition.TransitionEvent
import app.transition.TransitionTracker

internal class ProgressAnimatorUpdateListener(
	val overlayState: TransitionEvent,
	val range: ProgressRange,
	edge: Edge,
	val stateHolder: TransitionTracker,
) : ValueAnimator.AnimatorUpdateListener {

	/**
	 * Top and Bottom edges write translationX, Left and Right write translationY.
	 */
	private val translator = when (edge) {
		Edge.Top, Edge.Bottom -> TranslationSetter(this, 0)
		Edge.Left, Edge.Right -> TranslationSetter(this, 1)
	}

	override fun onAnimationUpdate(animation: ValueAnimator) {
		val progressValue = animation.animatedValue as Float
		// With start 100, end 300 and value 0.25 the translation is 150.
		translator.invoke(range.start + (range.end - range.start) * progressValue)
		val state = stateHolder.state
		if (state is InProgressState) {
			state.progress = progressValue
		} else {
			// Outside an in-progress state only the endpoints 0 and 1 pass; anything else throws
			// IllegalStateException.
			check(progressValue == 1f || progressValue == 0f) { "Not in progress anymore" }
		}
	}
}
