/*
 * Packages a deferred action chosen by kind. Kind 0 sets a BackCallback's enabled state to flag.
 * Kind 1 calls an Action and kind 2 sets a MutableState to true, both only when flag is false. Any
 * other kind makes invoke return a new ProducerFlow.
 */
package app.callbacks

import flows.ProducerFlow
import functions.Action
import kotlin.jvm.internal.Lambda
import lang.Unit
import producers.Producer
import runtime.MutableState

class DeferredAction(val target: Any?, val flag: Boolean, val kind: Int) : Lambda<Any?>(0), Action {

    constructor(flag: Boolean, target: Any?, kind: Int) : this(target, flag, kind)

    fun run() {
        when (kind) {
            0 -> (target as BackCallback).setEnabled(flag)
            1 -> if (!flag) {
                (target as Action).invoke()
            }

            else -> if (!flag) {
                (target as MutableState).setValue(true)
            }
        }
    }

    override operator fun invoke(): Any? =
        when (kind) {
            0, 1, 2 -> {
                run()
                Unit
            }

            else -> ProducerFlow(target as Producer, flag)
        }
}
