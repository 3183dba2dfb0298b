/*
 * Exception exposing its optional constructor message, with no cause attached;
 * GooglePayService.Result.Failure wraps it.
 */
package com.privovik.squire.data

class GooglePayException(override val message: String? = null) : Exception()
