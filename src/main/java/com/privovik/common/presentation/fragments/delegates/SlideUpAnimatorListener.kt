/*
 * Makes the watched view VISIBLE when an animation it is registered on starts, so the view shows
 * for the whole animation.
 */
package com.privovik.common.presentation.fragments.delegates

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class SlideUpAnimatorListener(private val view: View): AnimatorListenerAdapter() {

	override fun onAnimationStart(animation: Animator) {
		view.visibility = View.VISIBLE
	}

}
