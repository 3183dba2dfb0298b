package com.privovik.squire.ribs.auth_flow.required_information

import io.reactivex.ObservableSource as r_2
import com.badoo.ribs.core.view.RibView as a_2
import com.badoo.ribs.core.view.ViewFactory as b_2
import io.reactivex.functions.Consumer as e_2

interface RequiredInformationView : a_2, r_2<com.privovik.squire.ribs.auth_flow.required_information.feature.RequiredInformationFeature.Wish>, e_2<RequiredInformationView.ViewModel> {

    /**
     * Every field defaults to an editable, empty, error-free state, while the continue button
     * starts disabled until the state enables it.
     */
    data class ViewModel(
        val firstName: String = "",
        val firstNameEnabled: Boolean = true,
        val lastName: String = "",
        val lastNameEnabled: Boolean = true,
        val phone: String = "",
        val phoneEnabled: Boolean = true,
        val phoneError: Boolean = false,
        val email: String = "",
        val emailEnabled: Boolean = true,
        val emailError: Boolean = false,
        val continueButtonEnabled: Boolean = false
    )

    sealed class Event

    /**
     * Factories here take no input, so the argument is always null.
     */
    interface Factory : b_2<Void?, RequiredInformationView>
}
