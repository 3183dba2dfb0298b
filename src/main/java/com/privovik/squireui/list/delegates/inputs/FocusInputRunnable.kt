/*
 * Deferred task that moves focus into the wrapped input when run, so focus can be requested after
 * binding has finished.
 */
package com.privovik.squireui.list.delegates.inputs

import com.privovik.squireui.inputs.SquireInput

@Suppress("RedundantVisibilityModifier")
public class FocusInputRunnable(input: SquireInput<Any?>) : Runnable {

    public val input: SquireInput<Any?>

    init {
        this.input = input
    }

    override fun run() {
        this.input.focusInput()
    }

}
