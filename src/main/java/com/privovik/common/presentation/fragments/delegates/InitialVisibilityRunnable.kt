/*
 * Run as a Runnable, it shifts the view down by its current height, then sets it GONE.
 */
package com.privovik.common.presentation.fragments.delegates

import android.view.View

class InitialVisibilityRunnable(private val view: View) : Runnable {

	override fun run() {
		val view = view
		view
			.translationY = view.height
			.toFloat()

		view
			.visibility = View.GONE
	}

}
