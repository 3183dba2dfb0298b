/*
 * Wraps an UnknownHostException from a network call; the message is "method to url".
 */
package com.privovik.common.trymonad.adapter

import java.io.IOException

internal data class ApiCallDnsUnresolvedException(
        val method: String,
        val url: String,
        val causeException: Throwable)
    : IOException("$method to $url")
