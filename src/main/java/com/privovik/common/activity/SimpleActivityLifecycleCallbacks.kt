package com.privovik.common.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Gives every lifecycle callback an empty body so subclasses override only what they need. The
 * created and save-state callbacks are final and can never be overridden.
 */
abstract class SimpleActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /* Overridden Methods */

    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
