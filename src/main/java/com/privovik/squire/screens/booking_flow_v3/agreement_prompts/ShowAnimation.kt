/*
 * Animates a single view by calling animateChildSwipe with 0f and 1f as its two float arguments.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal suspend fun BookingAgreementPromptsFragment.showAnimation(
  coroutineScope: CoroutineScope,
  view: View
) {
  animateChildSwipe(
    coroutineScope,
    view,
    0f,
    1f,
  )
}
