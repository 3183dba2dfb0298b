/*
 * When run, this calls focusInput on the held SquireInput, so focusing can be posted.
 */
package com.privovik.squireui.list.delegates.inputs

import com.privovik.squireui.inputs.SquireInput

class CardInputFocusRunnable(
    private val input: SquireInput<*>,
) : Runnable {
    override fun run() {
        input.focusInput()
    }
}
