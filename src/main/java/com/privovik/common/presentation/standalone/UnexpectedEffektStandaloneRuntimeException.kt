/*
 * Wraps uncaught failures reported by the standalone feature's exception handler.
 */
package com.privovik.common.presentation.standalone

internal class UnexpectedEffektStandaloneRuntimeException(cause: Throwable) : Exception(cause)
