/*
 * Exception with a caller-given message, returned in a Failure when no user id exists.
 */
package com.privovik.squire.data.features.users

internal data class UserWasNotFoundException(override val message: String) : Exception()
