/*
 * Exception exposing the message passed to its constructor.
 */
package com.privovik.squire.screens.splash

class SplashMainLoadingTookTooLong(override val message: String) : Exception()
