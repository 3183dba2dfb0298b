/*
 * Passes each animated value of a ValueAnimator to the given callback, cast to an Int color.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service.adapter

import android.animation.ValueAnimator

internal class ArgbAnimatorUpdateListener(
    private val listener: (Int) -> Unit
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        listener.invoke(animation.animatedValue as Int)
    }
}
