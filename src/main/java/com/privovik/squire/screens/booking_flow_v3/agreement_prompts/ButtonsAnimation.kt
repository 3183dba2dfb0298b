/*
 * Animates the action-button row by passing the focused and previous indices to the shared
 * animateChildrenSwipe helper.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import kotlinx.coroutines.CoroutineScope

internal suspend fun BookingAgreementPromptsFragment.buttonsAnimation(
  scope: CoroutineScope,
  focusedIndex: Int,
  oldIndex: Int,
) {
  val actionButtonsLayout = binding.actionButtons

  animateChildrenSwipe(
    scope,
    actionButtonsLayout,
    focusedIndex,
    oldIndex
  )
}
