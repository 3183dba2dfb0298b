/*
 * Fades a swiped child to targetAlpha through animateChildAlpha with duration 300; targets above
 * 0.9, such as 1f, get startDelay 200, others 0.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import android.view.View

private suspend fun BookingAgreementPromptsFragment.animateChildSwipeAlphaAnimation(child: View, targetAlpha: Float) {
    animateChildAlpha(
        view = child,
        alpha = targetAlpha,
        duration = 300,
        startDelay = if (targetAlpha > 0.9) 200 else 0
    )
}
