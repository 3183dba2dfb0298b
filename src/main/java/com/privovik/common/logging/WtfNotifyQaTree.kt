/*
 * Timber tree for test builds: a "what a terrible failure" log (Timber.wtf) is shown on screen as a
 * toast, so QA notices it while testing.
 */
package com.privovik.common.logging

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import timber.log.Timber

class WtfNotifyQaTree(context: Context) : Timber.Tree() {

    private val appContext = context.applicationContext
    private val handler = Handler(Looper.getMainLooper())

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority == Log.ASSERT

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        handler.post {
            Toast.makeText(appContext, "WTF: $message", Toast.LENGTH_LONG).show()
        }
    }
}
