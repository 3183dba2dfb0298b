/*
 * Timber tree for FullStory: info and above go to the session's log at the matching level.
 */
package com.privovik.common.logging

import android.util.Log
import com.fullstory.FS
import timber.log.Timber

class FullstoryTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.INFO

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val level = when {
            priority >= Log.ERROR -> FS.LogLevel.ERROR
            priority == Log.WARN -> FS.LogLevel.WARN
            else -> FS.LogLevel.INFO
        }
        FS.log(level, if (tag == null) message else "$tag: $message")
    }
}
