/*
 * Derives the add-promo-code view model from feature state, passing loading and the error message
 * through.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code.mapper

import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AddPromoCodeView
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature

object StateToViewModel : (AddPromoCodeFeature.State) -> AddPromoCodeView.ViewModel {
    override fun invoke(state: AddPromoCodeFeature.State) = state.run {
        // The error flag is true only when a message exists. Input is enabled only when nothing is
        // applied and nothing is loading, so isApplied false with isLoading true gives a disabled
        // input.
        AddPromoCodeView.ViewModel(
            isLoading = isLoading,

            isError = errorMessage != null,
            errorMessage = errorMessage,

            isInputEnabled = !isApplied && !isLoading
        )
    }
}
