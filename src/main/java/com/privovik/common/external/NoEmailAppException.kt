/*
 * Exception carrying only the given message, passed to Timber.e by EmailCreator.
 */
package com.privovik.common.external

internal class NoEmailAppException(override val message: String) : Exception()
