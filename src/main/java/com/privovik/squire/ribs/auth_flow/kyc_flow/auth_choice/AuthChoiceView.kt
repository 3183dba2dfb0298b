package com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice

import com.privovik.resources.Text
import listeners.InputPasswordListener
import renderers.ViewRenderer
import views.BaseView
import views.ViewFactory

/**
 * The view doubles as the input listener and the output renderer the interactor uses.
 */
interface AuthChoiceView : BaseView, InputPasswordListener, ViewRenderer {

    interface Factory : ViewFactory

    data class ViewModel(
        val signInText: Text,
        val continueWithPhoneText: Text,
        val continueWithEmailText: Text,
        val footerSupportText: Text,
        val missingInformationText: Text,

        val showContinueWithPhoneView: Boolean,
        val showContinueWithEmailView: Boolean,
        val showHintVerificationCodeView: Boolean,
        val showMissingInformationView: Boolean
    )

    /**
     * Event has no subclasses, so the view cannot yet send any event to the feature.
     */
    sealed class Event {}
}
