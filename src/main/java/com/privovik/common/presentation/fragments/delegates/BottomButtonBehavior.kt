/*
 * Replaces the parent behavior's scroll handling: any horizontal pre-scroll slides the child down
 * (hidden), and the end of every nested scroll slides it up again.
 */
package com.privovik.common.presentation.fragments.delegates

import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior

import kotlin.math.abs

/**
 * Helper which shows / hides bottom button on scroll
 */
class BottomButtonBehavior<V : View> : HideBottomViewOnScrollBehavior<V>() {

	override fun onNestedPreScroll(
		coordinatorLayout: CoordinatorLayout,
		child: V,
		target: View,
		dx: Int,
		dy: Int,
		consumed: IntArray,
		type: Int,
	) {
		// Only dx counts, so purely vertical scrolling (dx 0, any dy) calls nothing here.
		if (abs(dx) > 0) {
			slideDown(child)
		}
	}

	override fun onStopNestedScroll(
		coordinatorLayout: CoordinatorLayout,
		child: V,
		target: View,
		type: Int,
	) {
		slideUp(child)
	}

}
