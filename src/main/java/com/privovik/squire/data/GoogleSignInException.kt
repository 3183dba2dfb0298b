/*
 * Exception exposing its optional constructor message, with no cause attached.
 */
package com.privovik.squire.data

class GoogleSignInException(override val message: String? = null) : Exception()
