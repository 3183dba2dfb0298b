/*
 * Slides a swiped child sideways to targetX through animateChildTranslation, with duration 500.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import android.view.View

private suspend fun BookingAgreementPromptsFragment.animateChildSwipeTranslationAnimation(child: View, targetX: Float) {
    animateChildTranslation(
        view = child,
        translationX = targetX,
        duration = 500
    )
}
