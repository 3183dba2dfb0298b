/*
 * Contract for the required-information screen view: it emits the feature's Wish values as an
 * observable source and consumes ViewModel snapshots to render, with a factory type for building
 * it.
 */
package com.privovik.squire.ribs.auth_flow.required_information

import io.reactivex.ObservableSource
import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactory
import io.reactivex.functions.Consumer

interface RequiredInformationView : RibView, ObservableSource<com.privovik.squire.ribs.auth_flow.required_information.feature.RequiredInformationFeature.Wish>, Consumer<RequiredInformationView.ViewModel> {

    /**
     * Defaults describe a blank, fully editable form with no errors and the continue button
     * disabled.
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

    interface Factory : ViewFactory<Void?, RequiredInformationView>
}
