/*
 * Feeds the current back stack entry's saved "AddressDetails" value to a MultiEventCollector for
 * the model.
 */
package paymentsheet.addresselement.internal

import app.ui.glue.MultiEventCollector
import com.stripe.android.paymentsheet.addresselement.AddressDetails
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel

suspend fun AddressNavigatorCollector(model: InputAddressViewModel) {
    // Returns at once if there is no controller, entry or state handle.
    model.navigator.navigationController
        ?.currentBackStackEntry
        ?.savedStateHandle
        ?.getStateFlow<AddressDetails?>("AddressDetails", null)
        ?.collect(MultiEventCollector(model, 10))
}
