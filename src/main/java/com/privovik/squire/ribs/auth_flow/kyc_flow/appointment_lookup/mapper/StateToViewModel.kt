/*
 * Builds the appointment lookup view model from feature state by copying the keyboard visibility
 * flag and the code state unchanged, with nothing derived or filtered.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.mapper

import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.AppointmentLookupView
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.AppointmentLookupFeature

internal object StateToViewModel : (AppointmentLookupFeature.State) -> AppointmentLookupView.ViewModel {
    override fun invoke(state: AppointmentLookupFeature.State): AppointmentLookupView.ViewModel =
        AppointmentLookupView.ViewModel(
            keyboardIsShown = state.keyboardIsShown,
            codeState = state.codeState
        )
}
