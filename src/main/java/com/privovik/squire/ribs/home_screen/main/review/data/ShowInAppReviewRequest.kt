/*
 * Starts a review flow request on the helper's manager, attaches a listener holding the activity,
 * and returns the task.
 */
package com.privovik.squire.ribs.home_screen.main.review.data

import android.app.Activity

internal class ShowInAppReviewRequest(private val helper: InAppReviewHelper) : (Activity) -> Any? {
    override fun invoke(activity: Activity): Any? {
        return helper.reviewManager.requestReviewFlow().apply { addOnCompleteListener(ReviewFlowRequestListener(helper, activity)) }
    }
}
