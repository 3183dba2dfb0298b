/*
 * Wraps another throwable as its cause, keeping that cause's stack trace reachable.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature

internal class SignUpException(cause: Throwable): Exception(cause)
