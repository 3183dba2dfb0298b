package com.privovik.squire.ribs.home_screen.main.review.data

import android.app.Activity
import com.privovik.squire.ribs.home_screen.main.review.InAppReviewHeadless
import com.google.android.play.core.review.ReviewInfo
import go.y_2
import kotlin.jvm.internal.x_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.OnCompleteListener as e_2
import timber.log.Timber

class ReviewFlowRequestListener(
    private val helper: InAppReviewHelper,
    private val activity: Activity
) : e_2 {
    override fun onComplete(task: Task<*>) {
        if (task.p()) {
            Timber.d("GooglePlay in app review is going to be shown")
            val reviewInfo = task.l() as ReviewInfo
            val onReviewResult = ReviewRequestTaskResult(helper)
            with(helper) {
                val callbackState = x_2()
                // The lifecycle callbacks are registered before the review flow launches, so
                // activity changes caused by the review UI are observed from the start.
                val activityLifecycleCallbacks = ReviewActivityLifecycleCallbacks(callbackState)
                application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
                reviewManager.a(activity, reviewInfo)
                    .b(ReviewFlowCompleteListener(application, activityLifecycleCallbacks, callbackState, onReviewResult))
            }
        } else {
            helper.analytics.b(
                "InAppReview failed",
                y_2.u("reason", "google play error")
            )
            // A failed request is logged, reported to analytics and treated as a dismissed pop-up,
            // so the headless flow still gets an outcome.
            Timber.e("GooglePlay in app review showing error", task.k())
            helper.headlessInputs.e(InAppReviewHeadless.Input.InAppReviewPopUpDismissed)
        }
    }
}
