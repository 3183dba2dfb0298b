/*
 * Tracks the foreground Activity through application lifecycle callbacks and keeps it in the
 * one-element replay cache of a shared flow. Starts and resumes publish the activity, a stop
 * clears it only while it is still current, and publish drops repeats. callWithActivityOr reads
 * that cache synchronously.
 */
package com.privovik.common.activity

import android.app.Activity
import android.app.Application
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber

/**
 * Helps to get the most actual version of the current [android.app.Activity].
 */

class CurrentActivityWatcher(application: Application) {

    /* Properties Init */

    private val activityState = MutableSharedFlow<Activity?>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Exposed only as Flow, so outside code can collect but never emit; a new collector first
     * receives the cached value.
     */
    val activityStateFlow = activityState
            as Flow<Activity?>

    /* Construction */

    init {
        class CallbackBase :
            SimpleActivityLifecycleCallbacks() {

            /* Overridden Methods */

            override fun onActivityResumed(activity: Activity) {
                publish(
                        activity = activity
                )
            }

            override fun onActivityStarted(activity: Activity) {
                publish(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                // A newly opened activity starts and resumes before the previous one stops, so
                // this check keeps that later stop from clearing the new activity.
                val curr = activityState.replayCache.lastOrNull()
                val same = curr == activity
                if (same) {
                    publish(
                            activity = null
                    )
                }
            }
        }

        val callbacks = CallbackBase()
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    /* Public Methods */

    fun callWithActivity(action: (Activity) -> Unit) {
        callWithActivityOr(
                logAsError = true,
                action = action,
                noActivityAction = {}
        )
    }

    fun <T> callWithActivityOr(
        logAsError: Boolean,
        noActivityAction: () -> T,
        action: (Activity) -> T,
    ): T {
        // The cache stays empty until the first start or resume after construction, so activities
        // already visible at that point count as missing.
        val activity: Activity? = activityState.replayCache.lastOrNull()

        @Suppress("IfThenToElvis")
        return if (activity == null) {
            val ex = NoResumedActivityFound()
            if (logAsError) {
                Timber.e(ex)
            } else {
                Timber.w(ex)
            }
            noActivityAction()
        } else {
            action(activity)
        }
    }

    /* Private Methods */

    private fun publish(activity: Activity?) {
        val curr = activityState.replayCache.lastOrNull()
        val isDifferent = curr != activity
        if (isDifferent) {
            activityState.tryEmit(activity)
        }
    }
}
