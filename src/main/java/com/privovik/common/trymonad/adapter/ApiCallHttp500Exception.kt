/*
 * Wraps an HTTP error with code 500 or higher so it can be reported as a server error.
 */
package com.privovik.common.trymonad.adapter

data class ApiCallHttp500Exception(
        val code: Int,
        val url: String,
        val causeException: Throwable)
    : Exception()
