/*
 * Emits the current address if there is one, then navigates to a CountryRoute for its country. A
 * missing address or country skips navigation.
 */
package paymentsheet.addresselement.internal

import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel

suspend fun SaveAddressAndNavigate(model: InputAddressViewModel) {
    val details = model.getCurrentAddress()
    if (details != null) {
        model.collectedAddress.emit(details)
    }

    details?.address?.country?.let {
        val safe: NamedValue = CountryRoute(it)
        model.navigator.navigationController?.run {
            this.navigate(safe.value)
        }
    }
}
