/*
 * Moves a view into the window's root for the length of an animation and hides its placeholder. At
 * the end it either restores the view to its original slot or shows the placeholder, setting the
 * tracker's state at each step.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import app.transition.IdleState
import app.transition.InProgressState
import app.transition.RevertedState
import app.transition.TransitionTracker

internal class ReparentingAnimatorListener(
	val target: TransitionPair,
	val stateHolder: TransitionTracker,
	val reversible: ReversibleConfig,
) : AnimatorListenerAdapter() {
	/**
	 * Parent, index, layout params and translation are captured at construction, so this must be
	 * built while the view still sits in its original parent.
	 */
	private val overlayParent = target.view.parent as ViewGroup
	private val originalIndex = overlayParent.indexOfChild(target.view)
	private val originalLayoutParams = target.view.layoutParams
	private val originalTranslationX = target.view.translationX
	private val originalTranslationY = target.view.translationY
	/**
	 * Throws ClassCastException if the root view is not a ViewGroup.
	 */
	private val rootView: ViewGroup = with(target.view.rootView) {
		this as ViewGroup
	}

	override fun onAnimationEnd(animator: Animator) {
		super.onAnimationEnd(animator)
		val target = target
		rootView.removeView(target.view)
		if (reversible.reversed) {
			// Reinserting at the saved index with the saved params returns the view to where it
			// was before onAnimationStart.
			overlayParent.addView(target.view, originalIndex, originalLayoutParams)
			target.view.translationX = originalTranslationX
			target.view.translationY = originalTranslationY
			stateHolder.state = RevertedState
		} else {
			// The view is not re-added here; the placeholder becomes visible instead.
			target.placeholder.visibility = View.VISIBLE
			stateHolder.state = IdleState
		}
	}

	override fun onAnimationStart(animator: Animator) {
		super.onAnimationStart(animator)
		stateHolder.state = InProgressState()
		val target = target
		overlayParent.removeView(target.view)
		rootView.addView(target.view)
		// INVISIBLE keeps the placeholder's layout space, so siblings do not shift while the view
		// sits in the root.
		target.placeholder.visibility = View.INVISIBLE
	}
}
