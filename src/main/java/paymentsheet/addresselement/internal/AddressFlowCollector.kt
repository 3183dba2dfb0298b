/*
 * Collects the view model's form state into a MultiValueCollector built from the model and
 * provider, and never returns normally.
 */
package paymentsheet.addresselement.internal

import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel
import flowcollectors.MultiValueCollector
import javax.inject.Provider

suspend fun AddressFlowCollector(model: InputAddressViewModel, provider: Provider<*>): Nothing {
    model.formState.collect(MultiValueCollector(model, 2, provider))
}
