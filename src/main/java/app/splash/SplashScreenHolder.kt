/*
 * Picks the API 31 splash implementation on SDK 31 or later and the legacy one otherwise, once at
 * construction.
 */
package app.splash

import android.app.Activity
import android.os.Build

class SplashScreenHolder(activity: Activity) {
    companion object
    val impl: LegacySplashScreen = if (Build.VERSION.SDK_INT >= 31) {
        Api31SplashScreen(activity)
    } else {
        LegacySplashScreen(activity)
    }
}
