/*
 * When the system reports that this app's own package was replaced, the receiver clears the stored
 * force-update state.
 */
package com.privovik.splash

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.privovik.splash.forceupdate.ForceUpdateStorage

import toothpick.ktp.KTP

class ApplicationUpdatedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            // Uses the application context as the key, because Toothpick identifies a scope by the
            // object passed to openScope.
            KTP.openScope(context.applicationContext)
                    .getInstance(ForceUpdateStorage::class.java)
                    .clearState()
        }
    }
}
