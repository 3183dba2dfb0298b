/*
 * Completion callback that fits ReviewFlowCompleteListener's onCompleted. True is tracked as shown
 * and false as throttled; both cases then emit InAppReviewPopUpDismissed.
 */
package com.privovik.squire.ribs.home_screen.main.review.data

import com.privovik.squire.ribs.home_screen.main.review.InAppReviewHeadless
import timber.log.Timber

internal class OnReviewRequestTaskResult(
    private val helper: InAppReviewHelper
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            helper.analytics.trackName("InAppReview shown")
            Timber.d("GooglePlay in app review was shown")
        } else {
            helper.analytics.trackName("InAppReview failed", mapOf("reason" to "throttled"))
            Timber.d("GooglePlay in app review was NOT shown due to throttle by GP")
        }
        helper.inAppReviewHeadlessInputs.tryEmit(InAppReviewHeadless.Input.InAppReviewPopUpDismissed)
    }
}
