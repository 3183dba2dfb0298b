/*
 * Injectable class receiving the activity watcher and Application; only the Application is kept as
 * a property.
 */
package com.privovik.common.external

import android.app.Application
import com.privovik.common.activity.CurrentActivityWatcher
import javax.inject.Inject

class InstagramNavigator @Inject constructor(
    activityWatcher: CurrentActivityWatcher,
    private val application: Application
)
