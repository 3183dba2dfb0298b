/*
 * Lifecycle callbacks built on SimpleActivityLifecycleCallbacks that react only to activity
 * destroy and resume; every other callback keeps the base behaviour, and destroy does no work.
 */
package com.privovik.debugpanel

import android.app.Activity
import com.privovik.common.activity.SimpleActivityLifecycleCallbacks

/**
 * Activity lifecycle callbacks of the debug panel creator.
 */
class BaseDebugPanelCreatorLifecycleCallbacks : SimpleActivityLifecycleCallbacks() {

    override fun onActivityDestroyed(activity: Activity) {
        // Nothing to release here.
    }

    override fun onActivityResumed(activity: Activity) {
        throw NullPointerException()
    }
}
