/*
 * Exception type that wraps an optional message and cause.
 */
package com.privovik.common.network.authenticator

class TokenExpiredException(
  message: String?,
  cause: Throwable?
): Exception(message, cause)
