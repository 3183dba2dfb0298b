/*
 * Qualifier that marks the OkHttpClient and server URL bindings used for the update check.
 */
package com.privovik.splash.forceupdate

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ForceUpdate
