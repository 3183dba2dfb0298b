/*
 * Animates the agreements container by passing the focused and previous indices to the shared
 * animateChildrenSwipe helper.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import kotlinx.coroutines.CoroutineScope

internal suspend fun BookingAgreementPromptsFragment.containerAnimation(
    scope: CoroutineScope,
    focusedIndex: Int,
    oldIndex: Int
) {
  val containerLayout = binding.agreements

  animateChildrenSwipe(
    scope,
    containerLayout,
    focusedIndex,
    oldIndex
  )
}
