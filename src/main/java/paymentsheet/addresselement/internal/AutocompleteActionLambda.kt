/*
 * A zero-argument callback for an autocomplete view model, where caseId chooses between submitting
 * the typed query as the address's first line and clearing the query and selection.
 */
package paymentsheet.addresselement.internal

import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.addresselement.AddressDetails
import com.stripe.android.paymentsheet.addresselement.AutocompleteViewModel
import kotlin.jvm.internal.Lambda

class AutocompleteActionLambda(val model: AutocompleteViewModel, val caseId: Int) :
    () -> Unit, Lambda<Unit>(0) {

    fun runAction() {
        when (caseId) {
            0 -> {
                val m = model
                m.setResult(
                    if (m.queryText.value.isNotBlank()) {
                        AddressDetails(
                            address = PaymentSheet.Address(
                                line1 = m.queryText.value
                            )
                        )
                    } else null
                )
            }

            1 -> {
                model.setResult(
                    AddressDetails(
                        address = PaymentSheet.Address(
                            line1 = model.queryText.value
                        )
                    )
                )
            }

            else -> {
                // Any caseId other than 0 or 1 resets both the text field and the chosen
                // suggestion.
                model.textFieldController.setRawValue("")
                model.selectionResult.value = null
            }
        }
    }

    override fun invoke() {
        runAction()
    }
}
