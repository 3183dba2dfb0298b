/*
 * Main-screen loading states sent to the splash; failure carries its error.
 */
package com.privovik.squire.screens.splash

sealed class SplashInput {
    object MainScreenIsLoading : SplashInput()
    object MainScreenLoadSuccessfully : SplashInput()
    data class MainScreenLoadFailed(val error: Throwable) : SplashInput()
}
