/*
 * Defines the auth choice view, which renders a ViewModel and emits feature wishes directly, so
 * the interactor binds it to the feature with no event mapper.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice

import com.privovik.resources.Text
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory

interface AuthChoiceView : BaseView, InputPasswordListener<com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.feature.AuthChoiceFeature.Wish>, ViewRenderer<AuthChoiceView.ViewModel> {

    /**
     * Takes Void? as input, so the builder creates views with null.
     */
    interface Factory : ViewFactory<Void?, AuthChoiceView>
    /**
     * Holds the texts to display and flags for which of the phone, email, verification code hint
     * and missing information views are shown.
     */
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

    sealed class Event {}
}
