/*
 * Signs the user out locally, then relaunches the app's launch activity in a new task and ends the
 * current process.
 */
package com.privovik.squire.utils

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.privovik.squire.data.auth.AuthorizationFeature
import javax.inject.Inject

class AppRestarter @Inject constructor(private val context: Context, private val authFeature: AuthorizationFeature) {

    fun signOutAndRestart() {
        authFeature.accept(AuthorizationFeature.Wish.SignedOutLocally)
        // The restart is posted to the main thread one second after the sign-out wish is sent.
        Handler(Looper.getMainLooper())
            .postDelayed(
                {
                    restartApp()
                },
                1000,
            )
    }

    fun restartApp() {
        context.packageManager
            .getLaunchIntentForPackage(context.packageName)
            ?.also { intent -> context.startActivity(Intent.makeRestartActivityTask(intent.component)) }
        // The process exits even when the package has no launch intent, and then nothing is
        // restarted.
        System.exit(0)
    }
}
