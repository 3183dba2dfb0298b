package com.privovik.common.trymonad.adapter

import java.io.IOException

/**
 * Wraps a SocketTimeoutException from a network call; the message is the HTTP method and URL.
 */
internal data class ApiCallTimeoutException(
        val method: String,
        val url: String,
        val causeException: Throwable)
    : IOException("$method to $url")
