/*
 * Sets childToHide to GONE once its animation ends if targetTranslation is nonzero; the start,
 * cancel and repeat callbacks do nothing.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import android.animation.Animator
import android.view.View

class AnimateChildTranslationEndListener(
    private val targetTranslation: Float,
    private val childToHide: View
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        // make the view off the page completely gone
        if (targetTranslation != 0f) {
            childToHide.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
