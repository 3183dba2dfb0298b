package app.toggle

import com.stripe.android.financialconnections.repository.SaveToLinkWithStripeSucceededRepository
import functions.Function1
import kotlin.jvm.internal.Lambda
import lang.Unit
import options.OptionState
import semantics.SemanticsAccessors
import semantics.SemanticsKeys
import semantics.SemanticsReceiver

/**
 * kind 0 writes the selected semantic; kind 1 updates a repository state; other kinds copy an
 * option state with the flag, or give null for null input.
 */
class StateSetter(val value: Boolean, val kind: Int) : Lambda<Any?>(1), Function1 {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val receiver = p1 as SemanticsReceiver
            // Index 13 picks the property accessor from the shared array.
            SemanticsKeys.SELECTED.setValue(receiver, SemanticsAccessors.properties[13], value)
            Unit
        }

        1 -> {
            val state = p1 as SaveToLinkWithStripeSucceededRepository.State
            state.a(value)
        }

        else -> {
            val optionState = p1 as OptionState?
            if (optionState != null) OptionState.withFlag(optionState, value) else null
        }
    }
}
