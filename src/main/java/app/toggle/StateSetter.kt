/*
 * Applies one stored boolean to the invoke argument, with kind choosing the target. Kind 0 writes
 * it as the Selected semantics value and returns Unit. Kind 1 returns state.copy(value). Other
 * kinds return a copy of an option state with enabled set to value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.toggle

import com.stripe.android.financialconnections.repository.SaveToLinkWithStripeSucceededRepository
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import com.stripe.android.paymentsheet.ui.PrimaryButton.UIState as OptionState
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.SemanticsProperties as SemanticsKeys
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver

class StateSetter(val value: Boolean, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val receiver = p1 as SemanticsReceiver
            // Passes the receiver's `selected` property, which the key's setter ignores.
            SemanticsKeys.Selected.setValue(receiver, SemanticsReceiver::selected, value)
            Unit
        }

        1 -> {
            val state = p1 as SaveToLinkWithStripeSucceededRepository.State
            state.copy(value)
        }

        else -> {
            // A null option state gives null back rather than a copy.
            val optionState = p1 as OptionState?
            optionState?.copy(enabled = value)
        }
    }
}
