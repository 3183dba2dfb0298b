package com.privovik.common.trymonad.adapter

import java.io.IOException

/**
 * Wraps an IOException raised after the call was cancelled, or an InterruptedIOException other
 * than a timeout; the message is "method to url".
 */
internal data class ApiCallWasCancelledException(
        val method: String,
        val url: String,
        val causeException: Throwable)
    : IOException("$method to $url")
