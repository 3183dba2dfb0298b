/*
 * Flips the shared flag to true whenever any activity pauses. The class never resets it, so each
 * flow needs its own fresh ref.
 */
package com.privovik.squire.ribs.home_screen.main.review.data

import android.app.Activity
import com.privovik.common.activity.SimpleActivityLifecycleCallbacks
import kotlin.jvm.internal.Ref

class LaunchInAppReviewFlowCallbacks(private val activityPaused: Ref.BooleanRef) : SimpleActivityLifecycleCallbacks() {
    override fun onActivityPaused(activity: Activity) {
        activityPaused.element = true
    }
}
