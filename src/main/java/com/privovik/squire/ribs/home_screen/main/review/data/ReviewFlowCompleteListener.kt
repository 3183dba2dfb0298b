/*
 * Ends a review flow launch. It first unregisters the pause-tracking callbacks so the flag stops
 * changing. On success it passes the wasShown flag to onCompleted; on failure it logs the
 * exception and passes false.
 */
package com.privovik.squire.ribs.home_screen.main.review.data

import android.app.Application
import kotlin.jvm.internal.Ref
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.OnCompleteListener
import timber.log.Timber

class ReviewFlowCompleteListener(
    private val application: Application,
    private val activityLifecycleCallbacks: LaunchInAppReviewFlowCallbacks,
    private val wasShown: Ref.BooleanRef,
    private val onCompleted: (wasShown: Boolean) -> Unit
) : OnCompleteListener<Void> {
    override fun onComplete(reviewFlowLaunchTask: Task<Void>) {
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        if (reviewFlowLaunchTask.isSuccessful) {
            Timber.d("ReviewFlow finished. Was shown: ${wasShown.element}")
            onCompleted(wasShown.element)
        } else {
            Timber.e(reviewFlowLaunchTask.exception, "ReviewFlow finished with error")
            onCompleted(false)
        }
    }
}
