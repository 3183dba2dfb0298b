/*
 * The app's logger: messages and reported exceptions go to the planted Timber trees (the Logcat
 * tree, FileLoggingTree). Errors the app expects (an HTTP error a caller has registered as
 * expected) are logged at a lower priority than errors it does not expect.
 */
package com.privovik.common.logging

import timber.log.Timber

object Logger {

    @JvmStatic
    fun debug(message: String, throwable: Throwable? = null) = Timber.d(throwable, message)

    @JvmStatic
    fun info(message: String) = Timber.i(message)

    @JvmStatic
    fun warn(message: String, throwable: Throwable? = null) = Timber.w(throwable, message)

    @JvmStatic
    fun error(message: String, throwable: Throwable? = null) = Timber.e(throwable, message)

    @JvmStatic
    fun error(throwable: Throwable) = Timber.e(throwable)

    /** An HTTP error the caller expected: logged, not counted as a failure. */
    @JvmStatic
    fun reportExpectedError(throwable: Throwable) = Timber.w(throwable)

    @JvmStatic
    fun reportError(throwable: Throwable) = Timber.e(throwable)

    /** A 5xx answer of the backend. */
    @JvmStatic
    fun reportServerError(throwable: Throwable) = Timber.e(throwable, "Server error")
}
