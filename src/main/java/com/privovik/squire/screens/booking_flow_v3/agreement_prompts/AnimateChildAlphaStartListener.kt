/*
 * Makes the watched view VISIBLE as soon as its animation starts, so a GONE view shows while it
 * animates; end, cancel and repeat do nothing.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import android.animation.Animator
import android.view.View

class AnimateChildAlphaStartListener(private val view: View): Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
