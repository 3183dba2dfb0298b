/*
 * Configures a ViewDragHelper subclass with settle durations taken from the theme and a fixed
 * cubic Bezier settle interpolator.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.logic

import android.util.TypedValue
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat.create
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.bottom_sheet.material.ViewDragHelper
import kotlin.math.roundToInt

internal class SquireViewDragHelper(forParent: ViewGroup, cb: ViewDragHelper.Callback) :
	ViewDragHelper(forParent.context, forParent, cb) {
	
	/**
	 * The theme's squireAnimDefaultDuration sets the inherited settle bounds: a value of 300 gives
	 * a minimum of 200 and a maximum of 450.
	 */
	init {
		val duration =
			TypedValue()
				.apply {
					forParent.context.theme.resolveAttribute(
						R.attr.squireAnimDefaultDuration, this, true,
					)
				}
				.data
				.toFloat()
		minSettleDuration = (duration / 1.5).roundToInt()
		maxSettleDuration = (duration * 1.5).roundToInt()
	}
	
	/**
	 * Cubic Bezier path from (0,0) to (1,1) with control points (0.37, 0) and (0.15, 1).
	 */
	override fun getSettleInterpolator(): Interpolator = create(0.37f, 0.00f, 0.15f, 1.00f)
}
