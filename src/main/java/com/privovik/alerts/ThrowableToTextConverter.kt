/*
 * Contract that maps any Throwable to a Text value for display.
 */
package com.privovik.alerts

import com.privovik.resources.Text

interface ThrowableToTextConverter {
    fun convert(throwable: Throwable): Text
}
