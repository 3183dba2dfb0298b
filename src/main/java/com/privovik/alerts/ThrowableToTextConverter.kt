/*
 * Contract that maps any Throwable to a Text value for display.
 */
package com.privovik.alerts

import com.privovik.resources.Text

interface ThrowableToTextConverter {
    fun toText(error: Throwable): Text
}
