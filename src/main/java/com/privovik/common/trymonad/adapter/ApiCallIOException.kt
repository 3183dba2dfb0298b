package com.privovik.common.trymonad.adapter

import java.io.IOException

/**
 * Wraps an IOException that matches none of the cancelled, DNS or timeout cases; the message is
 * "method to url".
 */
internal data class ApiCallIOException(
    val method: String,
    val url: String,
    val causeException: Throwable)
    : IOException("$method to $url")
