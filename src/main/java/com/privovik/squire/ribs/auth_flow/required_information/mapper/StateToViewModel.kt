/*
 * Maps the state of the required-information feature to what the view shows, once per state,
 * copying fields without combining or computing them.
 */
package com.privovik.squire.ribs.auth_flow.required_information.mapper

import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformationView
import com.privovik.squire.ribs.auth_flow.required_information.feature.RequiredInformationFeature

/** The fields map one to one; the continue button is enabled once the feature is ready to proceed. */
object StateToViewModel : (RequiredInformationFeature.State) -> RequiredInformationView.ViewModel {
    /**
     * Has no state of its own, so equal states always give equal view models and it can run on
     * every state emission.
     */
    override fun invoke(state: RequiredInformationFeature.State): RequiredInformationView.ViewModel =
        RequiredInformationView.ViewModel(
            firstName = state.firstName,
            firstNameEnabled = state.firstNameEnabled,
            lastName = state.lastName,
            lastNameEnabled = state.lastNameEnabled,
            phone = state.phone,
            phoneEnabled = state.phoneEnabled,
            phoneError = state.phoneError,
            email = state.email,
            emailEnabled = state.emailEnabled,
            emailError = state.emailError,
            continueButtonEnabled = state.readyToProceed
        )
}
