/*
 * Injectable class taking the activity watcher without keeping it as a property.
 */
package com.privovik.common.external

import com.privovik.common.activity.CurrentActivityWatcher
import javax.inject.Inject

class WebPageOpener @Inject constructor(activityWatcher: CurrentActivityWatcher)
