/*
 * Wraps a SquareButton.show call on the held button in a Runnable, for code that takes a Runnable.
 */
package com.privovik.squire.ribs.booking_flow.tools

import com.privovik.squireui.buttons.SquareButton

class SlideUpButtonRunnable(private val button: SquareButton) : Runnable {

    override fun run() {
        SquareButton.show(button)
    }
}
