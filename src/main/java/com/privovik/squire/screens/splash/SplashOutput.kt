/*
 * Splash-emitted signals: retry content loading, or the splash was removed.
 */
package com.privovik.squire.screens.splash

sealed class SplashOutput {
    object RetryContentLoad : SplashOutput()
    object SplashRemoved : SplashOutput()
}
