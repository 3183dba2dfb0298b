@file:JvmName("SquireInputKt")

package com.privovik.squireui.inputs

/**
 * The minimum time in milliseconds since the last user input before a new value may be
 * set programmatically.
 */
internal const val InputLag = 300L
