/*
 * Fallback run when no resumed activity is available: tracks the failure, emits
 * InAppReviewPopUpDismissed and returns the result of tryEmit.
 */
package com.privovik.squire.ribs.home_screen.main.review.data

import com.privovik.squire.ribs.home_screen.main.review.InAppReviewHeadless
import timber.log.Timber

internal class ShowInAppReviewNoResumedActivity(
    private val helper: InAppReviewHelper
) : () -> Any? {
    override fun invoke(): Any? {
        helper.analytics.trackName("InAppReview failed", mapOf("reason" to "no resumed activity"))
        Timber.d("GooglePlay in app review was not shown due to no resumed activity")
        return helper.inAppReviewHeadlessInputs.tryEmit(InAppReviewHeadless.Input.InAppReviewPopUpDismissed)
    }
}
