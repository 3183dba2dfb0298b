/*
 * Injectable class receiving the activity watcher and Application; it opens a barber's Instagram
 * profile through the current activity.
 */
package com.privovik.common.external

import android.app.Application
import com.github.terrakok.cicerone.Router
import com.privovik.common.activity.CurrentActivityWatcher
import javax.inject.Inject

class InstagramNavigator @Inject constructor(
    private val activityWatcher: CurrentActivityWatcher,
    private val application: Application
) {

    /**
     * Opens the profile of [nickName] in the Instagram app, or in a browser without it. The screen's
     * [router] stays where it is: the profile opens outside the app.
     */
    @Suppress("UNUSED_PARAMETER")
    fun openInstagram(router: Router, nickName: String) {
        activityWatcher.callWithActivity(OpenInstagramProfile(nickName))
    }
}
