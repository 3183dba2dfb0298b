/*
 * Handles the result of a Google Play request for review info. On success, it launches the in-app
 * review flow over the given activity. On failure, it records an analytics event, logs the error
 * and tells the headless review component that the pop-up was dismissed. Before launching, it
 * registers activity lifecycle callbacks on the helper's application, and both those callbacks and
 * the completion listener hold the same boolean ref.
 */
package com.privovik.squire.ribs.home_screen.main.review.data

import android.app.Activity
import com.privovik.squire.ribs.home_screen.main.review.InAppReviewHeadless
import com.google.android.play.core.review.ReviewInfo
import kotlin.jvm.internal.Ref
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.OnCompleteListener
import timber.log.Timber

class ReviewFlowRequestListener(
    private val helper: InAppReviewHelper,
    private val activity: Activity
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            Timber.d("GooglePlay in app review is going to be shown")
            val reviewInfo = task.result
            val onReviewResult = OnReviewRequestTaskResult(helper)
            with(helper) {
                // The same ref object goes to the lifecycle callbacks and to
                // ReviewFlowCompleteListener, so both see one mutable flag.
                val callbackState = Ref.BooleanRef()
                val activityLifecycleCallbacks = LaunchInAppReviewFlowCallbacks(callbackState)
                // The callbacks are registered before launchReviewFlow is called, so they are in
                // place while the review UI is shown; the completion listener also receives them.
                application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
                reviewManager.launchReviewFlow(activity, reviewInfo)
                    .addOnCompleteListener(ReviewFlowCompleteListener(application, activityLifecycleCallbacks, callbackState, onReviewResult))
            }
        } else {
            helper.analytics.trackName(
                "InAppReview failed",
                mapOf("reason" to "google play error")
            )
            Timber.e(task.exception, "GooglePlay in app review showing error")
            // On failure, the dismissed input is emitted so the headless component proceeds as if
            // the user had closed the pop-up.
            helper.inAppReviewHeadlessInputs.tryEmit(InAppReviewHeadless.Input.InAppReviewPopUpDismissed)
        }
    }
}
