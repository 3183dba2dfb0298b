/*
 * Waits 600 ms, then asks the review helper to evaluate eligibility using a copy of its booking
 * flow state with bookingFlowCompleted set to true.
 */
package com.privovik.squire.screens.home.main_flow

import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Deps
import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Effects
import kotlinx.coroutines.delay

private suspend fun Effects.notifyBookingFlowCompleted(
    deps: Deps
) {
    // If the coroutine is cancelled during this pause, the evaluation never runs.
    delay(600L)

    with(deps.inAppReviewHelper) {
        evaluateReviewEligibility(
            bookingFlowState = bookingFlowState.copy(
                bookingFlowCompleted = true,
            )
        )
    }
}
