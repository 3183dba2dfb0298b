/*
 * Sets the watched view GONE once an animation it is registered on ends; other callbacks keep the
 * adapter's empty defaults.
 */
package com.privovik.common.presentation.fragments.delegates

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class SlideDownAnimatorListener(private val view: View): AnimatorListenerAdapter() {

	override fun onAnimationEnd(animation: Animator) {
		view.visibility = View.GONE
	}

}
