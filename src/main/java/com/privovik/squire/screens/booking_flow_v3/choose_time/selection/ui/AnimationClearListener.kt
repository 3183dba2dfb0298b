/*
 * Clears the widget's currentAnimator when the whole mode-change AnimatorSet ends, which lets
 * DayClickListener pass taps through again.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import android.animation.Animator

internal class AnimationClearListener(private val widget: BookingChooseTimeCalendarWidget) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        widget.currentAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
