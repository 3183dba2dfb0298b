/*
 * A sealed hierarchy of unchecked exceptions for network failures: IO errors, unexpected errors
 * and HTTP errors. By default each takes its message from its cause, so the message is null when
 * there is no cause.
 */
package com.privovik.common.network

import java.io.IOException
import java.io.Serializable

sealed class SquireException(
    cause: Throwable? = null,
    message: String? = cause?.message
) : RuntimeException(message, cause) {

    class NetworkException(
        cause: IOException,
        message: String? = cause.message
    ) : SquireException(cause, message)

    class UnexpectedException(
        cause: Throwable,
        message: String? = cause.message
    ) : SquireException(cause, message)

    /**
     * Has no cause. Its message is built from the code and url, so a 404 gives a message starting
     * with "code: 404".
     */
    class HttpException(
        val url: String,
        val httpCode: Int,
        val errorMessage: ErrorMessage,
        bodyString: String
    ) : SquireException(cause = null, "code: $httpCode, url: $url") {
        /**
         * Single holds one message, Multiple a map of messages, and Unexpected holds none.
         */
        sealed class ErrorMessage : Serializable {
            class Single(val backendCode: String?, val message: String) : ErrorMessage()
            class Multiple(backendCode: String?, val messages: Map<String, String>) : ErrorMessage()
            object Unexpected : ErrorMessage()
        }
    }

    companion object {}
}
