/*
 * Exception carrying only the given message, passed to e_2.a.f by EmailCreator.
 */
package com.privovik.common.external

internal class NoEmailAppException(override val message: String) : Exception()
