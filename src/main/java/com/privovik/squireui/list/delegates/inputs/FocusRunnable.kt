/*
 * Defers focusing a SquireInput; PayloadBind posts it to run later.
 */
package com.privovik.squireui.list.delegates.inputs

import com.privovik.squireui.inputs.SquireInput

class FocusRunnable(private val input: SquireInput<*>) : Runnable {
    override fun run() {
        input.focusInput()
    }
}
