/*
 * Calls onChange with the inverse of current when invoked, so a current value of true sends false.
 * Both kinds take the same path, and invoke returns Unit.
 */
package app.toggle

import kotlin.jvm.functions.Function0 as Action
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.Unit

class ToggleAction(
    val onChange: Function1<Any?, Any?>,
    val current: Boolean,
    val kind: Int
) : Lambda<Any?>(0), Action<Any?> {
    fun dispatchToggle() {
        when (kind) {
            0 -> onChange.invoke(!current)
            else -> onChange.invoke(!current)
        }
    }

    override operator fun invoke(): Any? {
        dispatchToggle()
        return Unit
    }
}
