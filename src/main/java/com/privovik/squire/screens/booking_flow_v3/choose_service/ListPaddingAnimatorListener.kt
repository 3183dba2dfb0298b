/*
 * Animates the list's bottom padding from a ValueAnimator while keeping its other three paddings.
 * Any animated value that is not an Int makes the cast throw.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import android.animation.ValueAnimator

class ListPaddingAnimatorListener(
    private val screen: BookingChooseServiceFragment
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animationUpdate: ValueAnimator) {
        val list = screen.binding.list
        list.setPadding(
            list.paddingLeft,
            list.paddingTop,
            list.paddingRight,
            animationUpdate.animatedValue as Int
        )
    }
}
